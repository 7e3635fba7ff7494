package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.ThreadContextElement

object CoroutineElementCaster : Function1<CoroutineContext.Element?, ThreadContextElement<*>?> {
    /**
     * This returns the element only when it is a ThreadContextElement<*>, and null for any other element or a null
     * input.
     */
    override fun invoke(element: CoroutineContext.Element?): ThreadContextElement<*>? = element as? ThreadContextElement<*>
}
