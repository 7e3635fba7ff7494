/*
 * Lookup interface over Kotlin reflection metadata: find a class descriptor by ClassId, list
 * package fragments for an FqName, and test whether a package holds a class with a given name.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.Name;
import java.util.Collection;

public interface Provider {
    ClassDescriptor findClass(ClassId classId);

    Collection packageFragments(FqName fqName);

    boolean containsClass(FqName fqName, Name className);
}
