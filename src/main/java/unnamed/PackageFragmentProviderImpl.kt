/*
 * Provides one Java package fragment per package name, built lazily and kept in a concurrent cache
 * keyed by that name. Every query method goes through fragmentFor, so a name always maps to its
 * cached fragment, and sub-packages are read from that fragment.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap

class JavaPackageFragmentProvider(components: JavaResolverComponents) : PackageFragmentProvider2 {
    val resolverContext: ObjectBundle = ObjectBundle(components, TypeParameterResolverDefaults.DEFAULT, ResolverState())

    val fragmentCache: LazyPackageCache = LazyPackageCache(
        components.storageManager, ConcurrentHashMap(3, 1.0f, 2), CacheLimits(5), 0
    )

    override fun subPackagesOf(fqName: PackageName, nameFilter: Function1<*, *>): Collection<*> {
        // A null sub-package list becomes an empty list.
        return (fragmentFor(fqName).subPackages.invoke() as List<*>?) ?: emptyList<Any?>()
    }

    override fun packageFragmentsOf(fqName: PackageName): List<*> {
        return listOf(fragmentFor(fqName))
    }

    override fun isEmptyPackage(fqName: PackageName): Boolean {
        return false
    }

    override fun collectFragments(fqName: PackageName, packageFragments: ArrayList<Any?>) {
        packageFragments.add(fragmentFor(fqName))
    }

    fun fragmentFor(fqName: PackageName): JavaPackageFragment {
        val javaPackage = EmptyPackageDescriptor(fqName)
        // The cache builds the fragment on the first request, using a factory bound to this
        // provider and the package, and reuses it after that.
        val fragment = fragmentCache.invoke(KeyedComputation(fqName, BoundFactory(6, this, javaPackage)))
        if (fragment == null) {
            // A null result is reported with code 3 and then fails with a NullPointerException
            // instead of being returned.
            LazyPackageCache.reportNull(3)
            throw NullPointerException()
        }
        return fragment as JavaPackageFragment
    }

    override fun toString(): String {
        return "LazyJavaPackageFragmentProvider of module " + (resolverContext.owner as JavaResolverComponents).module
    }
}
