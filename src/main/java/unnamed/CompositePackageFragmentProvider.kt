/*
 * Merges several package fragment providers into one by sending each query to all of them in list
 * order. Sub-package names are deduplicated in a hash set, fragments from every provider are
 * appended into one list, and a package counts as empty only if every provider reports it empty.
 */
package unnamed

class CompositePackageFragmentProvider(
    val providers: List<PackageFragmentProvider>,
    val debugName: String
) : PackageFragmentProviderOptimized {
    init {
        // Sizes of the list and of its distinct elements; the results are not used
        providers.size
        providers.toSet().size
    }

    override fun getSubPackagesOf(fqName: FqName, nameFilter: (Name) -> Boolean): Collection<FqName> {
        return providers
            .flatMapTo(HashSet()) { it.getSubPackagesOf(fqName, nameFilter) }
    }

    override fun getPackageFragments(fqName: FqName): List<PackageFragment> {
        val result = ArrayList<PackageFragment>()
        for (provider in providers) {
            // Earlier providers in the list contribute their fragments first, so list order
            // decides result order.
            provider.collectPackageFragmentsOptimizedIfPossible(fqName, result)
        }
        return result.toList()
    }

    override fun collectPackageFragments(fqName: FqName, packageFragments: ArrayList<PackageFragment>) {
        providers.forEach { it.collectPackageFragmentsOptimizedIfPossible(fqName, packageFragments) }
    }

    override fun isEmpty(fqName: FqName): Boolean {
        // With an empty provider list, all() returns true, so every package counts as empty.
        return providers.all { it.isEmpty(fqName) }
    }

    override fun toString(): String {
        return debugName
    }
}
