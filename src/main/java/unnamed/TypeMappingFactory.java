/*
 * Produces a value from a ModuleHolder, chosen by kind. Kind 0 returns the packages for four
 * built-in package names from the holder's module. Any other kind builds PrimitiveTypeTables. For
 * every PrimitiveKind it looks up the built-in classes for the primitive's type name and array
 * type name, and records three mappings between them. A null name or a null default type ends the
 * call through ModuleHolder.fail with code 46 or 47.
 */
package unnamed;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;

import kotlin.jvm.functions.Function0;

public final class TypeMappingFactory implements Function0 {
    public final int kind;
    public final ModuleHolder holder;

    public TypeMappingFactory(ModuleHolder moduleHolder, int i) {
        this.kind = i;
        this.holder = moduleHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ModuleHolder moduleHolder = this.holder;
        switch (this.kind) {
            case 0:
                // Arrays.asList gives a fixed-size list backed by the array, so callers cannot add
                // or remove entries.
                return Arrays.asList(new PackageView[]{
                        moduleHolder.getModule().getPackage(BuiltInPackageNames.BUILT_INS),
                        moduleHolder.getModule().getPackage(BuiltInPackageNames.COLLECTIONS),
                        moduleHolder.getModule().getPackage(BuiltInPackageNames.RANGES),
                        moduleHolder.getModule().getPackage(BuiltInPackageNames.ANNOTATION)});
            default:
                // The EnumMap keyed by PrimitiveKind iterates in the enum's declaration order.
                EnumMap enumMap = new EnumMap(PrimitiveKind.class);
                HashMap hashMap = new HashMap();
                HashMap hashMap2 = new HashMap();
                for (PrimitiveKind primitive : PrimitiveKind.values()) {
                    String typeName = primitive.typeName.asString();
                    if (typeName == null) {
                        ModuleHolder.fail(46);
                        // throw null runs only if fail returns normally, and it raises a
                        // NullPointerException.
                        throw null;
                    }
                    BuiltInType type = moduleHolder.getBuiltInClass(typeName).getDefaultType();
                    if (type == null) {
                        ModuleHolder.fail(47);
                        throw null;
                    }
                    String arrayTypeName = primitive.arrayTypeName.asString();
                    if (arrayTypeName == null) {
                        ModuleHolder.fail(46);
                        throw null;
                    }
                    BuiltInType arrayType = moduleHolder.getBuiltInClass(arrayTypeName).getDefaultType();
                    if (arrayType == null) {
                        ModuleHolder.fail(47);
                        throw null;
                    }
                    // The same pair is stored three ways: by primitive kind, from element type to
                    // array type, and from array type back to element type.
                    enumMap.put(primitive, arrayType);
                    hashMap.put(type, arrayType);
                    hashMap2.put(arrayType, type);
                }
                return new PrimitiveTypeTables(enumMap, hashMap, hashMap2);
        }
    }
}
