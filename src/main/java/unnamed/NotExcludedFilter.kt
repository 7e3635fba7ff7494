/*
 * A predicate that accepts every ClassDescriptor except ExcludedDescriptor instances.
 */
package unnamed

internal object NotExcludedFilter : (ClassDescriptor) -> Boolean {
    override fun invoke(p1: ClassDescriptor): Boolean {
        return p1 !is ExcludedDescriptor
    }

}
