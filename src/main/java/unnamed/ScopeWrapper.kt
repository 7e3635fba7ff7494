/*
 * Narrows another scope to its classifiers. The name sets are passed through from workerScope
 * unchanged. getContributedDescriptors cuts the requested kinds down to the classifier bits before
 * asking workerScope. getContributedClassifier keeps only class-like results and type aliases.
 */
package unnamed

/**
 * Exposes only the classifiers contributed by [workerScope].
 */
class ScopeWrapper(@JvmField val workerScope: StaticScope) : BaseMemberScope() {
    override val classifierNames: Set<ClassName>?
        get() = workerScope.classifierNames

    override val variableNames: Set<ClassName>?
        get() = workerScope.variableNames

    override val functionNames: Set<ClassName>?
        get() = workerScope.functionNames

    override fun getContributedDescriptors(
        kindFilter: KindFilter,
        nameFilter: (ClassName) -> Boolean
    ): Collection<MetadataElement?> {
        // keep only the classifier kinds of the requested filter
        val newMask = kindFilter.mask and KindFilter.CLASSIFIERS_MASK
        // If no classifier bit survives, for example when a filter asks only for functions, the
        // filter is null and workerScope is never queried.
        val newFilter = if (newMask == 0) null else KindFilter(newMask, kindFilter.excludes)

        return newFilter?.let {
            // Results that are not ClassifierWithTypeParameters are dropped, even when workerScope
            // returns them.
            workerScope.getContributedDescriptors(newFilter, nameFilter).filterIsInstance<ClassifierWithTypeParameters>()
        } ?: emptyList()
    }

    override fun getContributedClassifier(
        name: ClassName,
        location: LookupSite
    ): Classifier? {
        val classifier = workerScope.getContributedClassifier(name, location)
        // Any other classifier kind yields null, as does a missing classifier.
        return classifier?.let {
            (it as? ClassLike ?: it as? TypeAliasRef)
        }
    }

    override fun toString(): String {
        return "Classes from $workerScope"
    }
}
