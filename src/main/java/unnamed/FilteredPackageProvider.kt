/*
 * Exposes only the delegate's entries whose fqName passes fqNameFilter; lookups for rejected names
 * return false or null without consulting the delegate.
 */
package unnamed

class FilteredPackageProvider(
    private val delegate: AnnotationList,
    private val fqNameFilter: CompositeFunction1,
) : AnnotationList {
    /**
     * Entries with a null fqName count as filtered out, so a list holding only those reads as
     * empty.
     */
    override val isEmpty: Boolean
        get() = !delegate.any { annotation -> annotation.fqName?.let { fqNameFilter(it) } == true }

    override fun iterator(): Iterator<TypeQualifier> {
        return delegate.filter { annotation -> annotation.fqName?.let { fqNameFilter(it) } == true }.iterator()
    }

    override fun containsPackage(fqName: FqName): Boolean {
        return if (fqNameFilter(fqName)) delegate.containsPackage(fqName) else false
    }

    override fun getPackageFragment(fqName: FqName): TypeQualifier? {
        return if (fqNameFilter(fqName)) delegate.getPackageFragment(fqName) else null
    }
}
