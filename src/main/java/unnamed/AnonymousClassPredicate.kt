/*
 * Returns true only for a Class whose simple name is empty.
 */
package unnamed

object AnonymousClassPredicate : Function1<Any?, Boolean> {
    override fun invoke(p1: Any?): Boolean {
        val simpleName = (p1 as Class<*>).simpleName
        return simpleName.length == 0
    }
}
