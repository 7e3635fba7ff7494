package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function1

object CoroutineElementCaster : Function1<CoroutineContext.Element?, Bn0?> {
    /**
     * This returns the element only when it is a Bn0, and null for any other element or a null
     * input.
     */
    override fun invoke(element: CoroutineContext.Element?): Bn0? = element as? Bn0
}
