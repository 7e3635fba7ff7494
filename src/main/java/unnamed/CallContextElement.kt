package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Coroutine context element carrying the coroutine context of a call.
 */
class CallContextElement(val callContext: CoroutineContext) : CoroutineContext.Element {

    companion object {
        /**
         * One shared key means a context holds at most one CallContextElement, and adding another
         * replaces it.
         */
        val key = MultiInstanceHolder(22)
    }

    override val key: CoroutineContext.Key<*>
        get() = Companion.key
}
