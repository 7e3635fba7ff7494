package unnamed;

import java.util.Collection;

public interface Provider {
    ClassDescriptor findClass(ClassId classId);

    Collection packageFragments(FqName fqName);

    boolean containsClass(FqName fqName, ClassName className);
}
