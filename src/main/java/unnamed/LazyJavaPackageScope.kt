/*
 * Resolves the classes of one Java package lazily for a resolver scope. The package's class names
 * and per-request class lookups are built through the storage manager, so each is computed once
 * and then reused. findClass uses the name set as a quick negative check before it asks the
 * memoized lookup. Only classifiers are contributed: function, property and variable queries
 * answer empty, and the member index is the empty one.
 */
package unnamed

import java.util.LinkedHashSet

class LazyJavaPackageScope(
    c: JavaResolverComponents,
    @JvmField val jPackage: JavaPackage,
    @JvmField val ownerDescriptor: JavaPackageFragment
) : LazyJavaScope(c) {
    // names of the classes in this package, or null when they are not known
    @JvmField val classNames: LazyNullableValue
    /**
     * Memoized lookup from a ClassRequest to a class descriptor or null; it is created with
     * nullable values, so a miss is cached as well.
     */
    @JvmField val classCache: CachedLookup

    init {
        val storageManager = (c.components as ComponentsHolder).storageManager
        val computeClassNames = ResolverLambda(7, c, this)
        classNames = LazyNullableValue(storageManager, computeClassNames)
        classCache = storageManager.createMemoizedFunctionWithNullableValues(ClassLookupLambda(1, this, c))
    }

    override fun getContributedDescriptors(kindFilter: DescriptorKindFilter, nameFilter: Function1<ClassName, Boolean>): Collection<*> {
        // Answers empty unless the filter accepts one of the two classifier kinds.
        if (!kindFilter.acceptsKinds(DescriptorKindFilter.CLASSIFIERS_MASK or DescriptorKindFilter.NON_SINGLETON_CLASSIFIERS_MASK)) {
            return EmptyList
        }
        val result = ArrayList<Any?>()
        // Walks every descriptor of the scope and keeps class descriptors whose name passes
        // nameFilter; other descriptor kinds are dropped.
        for (descriptor in allDescriptors.invoke() as Iterable<*>) {
            if (descriptor is ClassDescriptor) {
                val name = descriptor.getName()
                if (nameFilter.invoke(name)) {
                    result.add(descriptor)
                }
            }
        }
        return result
    }

    override fun getContributedClassifier(name: ClassName, location: Location): ClassifierDescriptor? {
        return findClass(name, null)
    }

    override fun getContributedVariables(name: ClassName, location: Location): Collection<*> {
        return EmptyList
    }

    /**
     * Converts the cached string names into identifier names. When the names are not known (null),
     * it returns an empty set instead of null.
     */
    override fun computeClassNames(kindFilter: DescriptorKindFilter, nameFilter: NameFilter?): Set<*> {
        if (!kindFilter.acceptsKinds(DescriptorKindFilter.NON_SINGLETON_CLASSIFIERS_MASK)) {
            return EmptySet
        }
        val names = classNames.invoke() as Set<*>?
        if (names != null) {
            val result = HashSet<ClassName>()
            for (name in names as Iterable<String>) {
                result.add(ClassName.identifier(name))
            }
            return result
        }
        return LinkedHashSet<ClassName>()
    }

    override fun computeFunctionNames(kindFilter: DescriptorKindFilter, nameFilter: NameFilter?): Set<*> {
        return EmptySet
    }

    override fun computeMemberIndex(): MemberIndex {
        return EmptyMemberIndex
    }

    /**
     * Records nothing for this scope.
     */
    override fun recordLookup(result: LinkedHashSet<*>, name: ClassName) {
    }

    override fun computePropertyNames(kindFilter: DescriptorKindFilter): Set<*> {
        return EmptySet
    }

    override fun getOwnerDescriptor(): DeclarationDescriptor {
        return this.ownerDescriptor
    }

    /**
     * Returns null for an empty or special name. A top-level lookup (outerClass null) for a name
     * missing from a known name set also returns null without touching the cache. Nested lookups,
     * and lookups made while the name set is null, always go through classCache.
     */
    fun findClass(name: ClassName, outerClass: JavaClass?): ClassDescriptor? {
        val nameString = name.asString()
        if (nameString.length > 0 && !name.isSpecial) {
            val names = classNames.invoke() as Set<*>?
            if (outerClass == null && names != null && !names.contains(name.asString())) {
                return null
            }
            return classCache.invoke(ClassRequest(name, outerClass)) as ClassDescriptor?
        }
        return null
    }
}
