/*
 * Implements a package fragment provider that holds only a name: it returns no fragment or
 * annotations, close does nothing, and two instances are equal exactly when their fqName values
 * are equal.
 */
package unnamed

class EmptyPackageDescriptor(val fqName: FqName) : BaseInterceptor(), PackageFragmentProvider {
    public override fun close() {}

    public override fun getPackageFragment(fqName: FqName): PackageFragmentDescriptor? {
        return null
    }

    public override fun getAnnotations(): Collection<Any?> {
        return emptyList();
    }

    public override fun equals(other: Any?): Boolean {
        return other is EmptyPackageDescriptor && this.fqName == other.fqName;
    }

    public override fun hashCode(): Int {
        return this.fqName.hashCode();
    }

    public override fun toString(): String {
        return EmptyPackageDescriptor::class.java.name + ": " + this.fqName;
    }
}
