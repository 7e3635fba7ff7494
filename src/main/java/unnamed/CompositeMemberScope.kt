/*
 * Answers each member lookup by fanning it out to every scope in inner, cast as
 * CompositeMemberScope, and recursing. The collect methods append into the caller's result list,
 * so all nested scopes share one output list. The get methods build a fresh list and concatenate
 * each child's results in iteration order. Nothing is deduplicated or filtered, so a member
 * reachable through two children appears twice.
 */
package unnamed

class CompositeMemberScope(
    val inner: ScopeList
) : MemberScope {

    /**
     * Appends in place; the caller owns result and may already hold entries.
     */
    fun collectPackageFragments(
        thisDescriptor: ClassDescriptor,
        result: ArrayList<Any>
    ) {
        val iterator = inner.iterator()
        while (iterator.hasNext()) {
            (iterator.next() as CompositeMemberScope).collectPackageFragments(thisDescriptor, result)
        }
    }

    fun collectFunctions(
        thisDescriptor: ClassDescriptor,
        name: Name,
        result: ArrayList<Any>
    ) {
        val iterator = inner.iterator()
        while (iterator.hasNext()) {
            (iterator.next() as CompositeMemberScope).collectFunctions(thisDescriptor, name, result)
        }
    }

    fun collectProperties(
        thisDescriptor: ClassDescriptor,
        name: Name,
        result: ArrayList<Any>
    ) {
        val iterator = inner.iterator()
        while (iterator.hasNext()) {
            (iterator.next() as CompositeMemberScope).collectProperties(thisDescriptor, name, result)
        }
    }

    /**
     * Unlike the collect methods, this returns a new list per level, copied upward at each nesting
     * step.
     */
    fun getConstructors(thisDescriptor: ClassDescriptor): ArrayList<Any> {
        val list = ArrayList<Any>()
        val iterator = inner.iterator()
        while (iterator.hasNext()) {
            list.addAll((iterator.next() as CompositeMemberScope).getConstructors(thisDescriptor))
        }
        return list
    }

    fun getNestedClassifiers(thisDescriptor: ClassDescriptor): ArrayList<Any> {
        val list = ArrayList<Any>()
        val iterator = inner.iterator()
        while (iterator.hasNext()) {
            list.addAll((iterator.next() as CompositeMemberScope).getNestedClassifiers(thisDescriptor))
        }
        return list
    }
}
