/*
 * Reads a package's signing signatures from the PackageManager; an unknown package name raises
 * NameNotFoundException.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

public final class PackageSignatureLookup extends MemoryCachePolicy {
    public PackageSignatureLookup(int var1) {
        super(var1);
    }

    @Override
    public final Signature[] getSignatures(PackageManager manager, String packageName) throws PackageManager.NameNotFoundException {
        // 64 is PackageManager.GET_SIGNATURES, the flag that fills the signatures array read here.
        return manager.getPackageInfo(packageName, 64).signatures;
    }
}
