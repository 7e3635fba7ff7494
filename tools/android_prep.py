#!/usr/bin/env python3
"""Prepares what Gradle's Android plugin would: run by Maven before the compile.

usage: android_prep.py SOURCES EXCLUDE [whole]

1. Links src/main/java under SOURCES, less the files that EXCLUDE (not-compiling.txt: a path a
   line, relative to src/main/java) lists; with "whole", less only those of its first part, the
   files that are left out for good. stubs/ (stand-ins for outside code) is linked whole.
2. Unpacks the classes of each AAR in target/aar (classes.jar and libs/*.jar) into
   target/classes, where kotlinc, javac and surefire all find them.
3. Packages the app's res/ and manifest with each AAR's res/ through Debian's aapt into
   target/resources.ap_ (read by Robolectric through test_config.properties), and compiles R for
   the app and, with the merged values, for each AAR package the names of its own R.txt.
"""
import hashlib, os, re, shutil, subprocess, sys, zipfile

TARGET = "target"
AARS = os.path.join(TARGET, "aar")
CLASSES = os.path.join(TARGET, "classes")
WORK = os.path.join(TARGET, "android")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.calmeria.tool"


def link_sources(dest, exclude, whole):
    skip = set()
    for line in open(exclude):
        if line.startswith("# Not compiling yet") and whole:
            break
        if line.strip() and not line.startswith("#"):
            skip.add(line.strip())
    shutil.rmtree(dest, ignore_errors=True)
    for root in (os.path.join("src", "main", "java"), "stubs"):
        for base, _, names in os.walk(root):
            for name in names:
                rel = os.path.relpath(os.path.join(base, name), root)
                if root != "stubs" and rel in skip:
                    continue
                out = os.path.join(dest, rel)
                os.makedirs(os.path.dirname(out), exist_ok=True)
                os.link(os.path.join(base, name), out)


def stamp_of(paths):
    h = hashlib.sha1()
    for p in sorted(paths):
        st = os.stat(p)
        h.update(f"{p}:{st.st_size}:{st.st_mtime_ns}\n".encode())
    return h.hexdigest()


def unpack_classes(aars):
    seen = set()
    os.makedirs(CLASSES, exist_ok=True)
    for aar in aars:
        name = os.path.basename(aar)[:-4]
        with zipfile.ZipFile(aar) as z:
            jars = [n for n in z.namelist() if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]
            for jar in jars:
                path = os.path.join(WORK, "jars", name + "-" + jar.replace("/", "_"))
                os.makedirs(os.path.dirname(path), exist_ok=True)
                with open(path, "wb") as f:
                    f.write(z.read(jar))
                with zipfile.ZipFile(path) as j:
                    for entry in j.infolist():
                        n = entry.filename
                        if entry.is_dir() or n in ("META-INF/MANIFEST.MF", "module-info.class") \
                                or n.startswith("META-INF/versions/"):
                            continue
                        if n.endswith(".kotlin_module") and n in seen:
                            n = n[:-len(".kotlin_module")] + "_" + name + ".kotlin_module"
                        seen.add(n)
                        out = os.path.join(CLASSES, n)
                        os.makedirs(os.path.dirname(out), exist_ok=True)
                        with open(out, "wb") as f:
                            f.write(j.read(entry))


# Debian's aapt (v1, framework API 29) rejects some of what the AARs ship; this pass rewrites it.
MACROS = {}


def fix_macros(text):
    return re.sub(r"@macro/(\w+)", lambda m: MACROS[m.group(1)], text)


def fix_values(text):
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r"<attr \1", text)
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    text = re.sub(r'\s*<item name="android:(lStar|windowSplashScreen[A-Za-z]*)"[^>]*>[^<]*</item>', "", text)
    text = re.sub(r'\s*<item name="android:(lStar|windowSplashScreen[A-Za-z]*)"[^>]*/>', "", text)
    text = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", text)
    return text


def fix_res(src, dest):
    for folder in os.listdir(src):
        m = re.search(r"-v(\d+)", folder)
        if m and int(m.group(1)) >= 30:
            continue
        for name in os.listdir(os.path.join(src, folder)):
            data = open(os.path.join(src, folder, name), "rb").read()
            if name.endswith(".xml"):
                text = fix_macros(data.decode("utf-8"))
                if folder.startswith("values"):
                    text = fix_values(text)
                else:
                    text = re.sub(r'\s*android:lStar="[^"]*"', "", text)
                    if folder.startswith("layout"):
                        text = text.replace('"@id/', '"@+id/')
                data = text.encode("utf-8")
            os.makedirs(os.path.join(dest, folder), exist_ok=True)
            with open(os.path.join(dest, folder, name), "wb") as f:
                f.write(data)


def read_r_java(path):
    """class name -> {field name: declaration text} of an aapt R.java."""
    out = {}
    cls = None
    text = open(path).read()
    for m in re.finditer(r"public static final class (\w+) \{|public static final (int(?:\[\])?) (\w+)\s*=\s*([^;]*);", text):
        if m.group(1):
            cls = out.setdefault(m.group(1), {})
        else:
            cls[m.group(3)] = f"public static final {m.group(2)} {m.group(3)} = {m.group(4)};"
    return out


def write_r(package, fields, dest):
    lines = [f"package {package};", "", "public final class R {"]
    for cls in sorted(fields):
        lines.append(f"  public static final class {cls} {{")
        lines += ["    " + d for _, d in sorted(fields[cls].items())]
        lines.append("  }")
    lines.append("}")
    path = os.path.join(dest, *package.split("."), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w") as f:
        f.write("\n".join(lines) + "\n")
    return path


def build_resources(aars):
    libs = []
    for aar in aars:
        name = os.path.basename(aar)[:-4]
        with zipfile.ZipFile(aar) as z:
            names = z.namelist()
            manifest = z.read("AndroidManifest.xml").decode("utf-8") if "AndroidManifest.xml" in names else ""
            package = re.search(r'package="([^"]+)"', manifest)
            symbols = z.read("R.txt").decode("utf-8") if "R.txt" in names else ""
            raw = os.path.join(WORK, "res-raw", name)
            res = [n for n in names if n.startswith("res/") and not n.endswith("/")]
            for n in res:
                if n.startswith("res/values") and n.endswith(".xml"):
                    MACROS.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', z.read(n).decode("utf-8")))
            if res:
                shutil.rmtree(raw, ignore_errors=True)
                for n in res:
                    out = os.path.join(raw, n[4:])
                    os.makedirs(os.path.dirname(out), exist_ok=True)
                    with open(out, "wb") as f:
                        f.write(z.read(n))
                fixed = os.path.join(WORK, "res", name)
                shutil.rmtree(fixed, ignore_errors=True)
                fix_res(raw, fixed)
            libs.append((name, package.group(1) if package else None, symbols, bool(res)))
    gen = os.path.join(WORK, "r-app")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", "src/main/AndroidManifest.xml",
           "-S", "src/main/res"]
    for name, _, _, has_res in libs:
        if has_res:
            cmd += ["-S", os.path.join(WORK, "res", name)]
    if os.path.isdir("src/main/assets"):
        cmd += ["-A", "src/main/assets"]
    # The files in package unnamed read the app's R there.
    cmd += ["--extra-packages", "unnamed"]
    cmd += ["-I", FRAMEWORK, "-F", os.path.join(TARGET, "resources.ap_"), "-J", gen]
    subprocess.run(cmd, check=True)
    merged = read_r_java(os.path.join(gen, *APP_PACKAGE.split("."), "R.java"))
    sources = [os.path.join(gen, *APP_PACKAGE.split("."), "R.java"), os.path.join(gen, "unnamed", "R.java")]
    packages = {}
    for name, package, symbols, _ in libs:
        if not package or package == APP_PACKAGE:
            continue
        fields = packages.setdefault(package, {})
        for line in symbols.splitlines():
            parts = line.split(" ", 3)
            if len(parts) < 3:
                continue
            cls, field = parts[1], parts[2]
            decl = merged.get(cls, {}).get(field)
            if decl:
                fields.setdefault(cls, {})[field] = decl
    libdir = os.path.join(WORK, "r-libs")
    shutil.rmtree(libdir, ignore_errors=True)
    sources += [write_r(package, fields, libdir) for package, fields in sorted(packages.items()) if fields]
    subprocess.run(["javac", "-nowarn", "-encoding", "UTF-8", "-d", CLASSES] + sources, check=True)


def main():
    sources, exclude = sys.argv[1], sys.argv[2]
    link_sources(sources, exclude, sys.argv[3:] == ["whole"])
    aars = sorted(os.path.join(AARS, n) for n in os.listdir(AARS) if n.endswith(".aar"))
    inputs = aars + [os.path.join(b, n) for d in ("src/main/res", "src/main/assets") if os.path.isdir(d)
                     for b, _, ns in os.walk(d) for n in ns] + ["src/main/AndroidManifest.xml", __file__]
    stamp_file = os.path.join(WORK, "stamp")
    stamp = stamp_of(inputs)
    if os.path.exists(stamp_file) and open(stamp_file).read() == stamp and os.path.isdir(CLASSES):
        return
    os.makedirs(WORK, exist_ok=True)
    unpack_classes(aars)
    build_resources(aars)
    with open(stamp_file, "w") as f:
        f.write(stamp)


if __name__ == "__main__":
    main()
