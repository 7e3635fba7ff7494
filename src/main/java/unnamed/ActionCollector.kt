package unnamed

import kotlinx.coroutines.CoroutineScope

// Coroutine block that collects the owner's actions into the shared sink; the collection never returns normally.
fun collectActions(owner: CoroutineSource): suspend CoroutineScope.() -> Unit = {
    owner.actions.collect(ActionSink.instance)
}
