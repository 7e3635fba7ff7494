/*
 * A two-argument function that ignores the context element and returns the accumulator plus one.
 * Folding a CoroutineContext from 0 with INSTANCE therefore counts its elements.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

public class IncrementingFold(arity: Int) : Lambda<Int>(arity), Function2<Int, CoroutineContext.Element, Int> {
    public override fun invoke(acc: Int, element: CoroutineContext.Element): Int = acc + 1

    public companion object {
        @JvmField
        public val INSTANCE: IncrementingFold = IncrementingFold(2)
    }
}
