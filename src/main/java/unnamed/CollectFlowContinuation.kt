package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

/** Coroutine block that collects the updates of [source] until it completes. */
internal fun collectFlowContinuation(source: UpdatesSource): suspend CoroutineScope.() -> Unit = {
    (source as UpdatesSourceImpl).updates().collect()
}
