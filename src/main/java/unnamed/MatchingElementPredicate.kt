/*
 * Shared one-argument predicate that is true only for a MatchingElement; null and other Element
 * instances give false.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class MatchingElementPredicate(arity: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {

    override fun invoke(instance: Any?): Any? {
        return (instance as Element?) is MatchingElement
    }

    companion object {
        @JvmField
        val INSTANCE = MatchingElementPredicate(1)
    }
}
