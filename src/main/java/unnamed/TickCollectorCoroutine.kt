/*
 * Waits for one tick from a Pager on the Main pass and hands it to onTick. When no tick arrives,
 * it resets progress and replays the last stored tick through onFallback, if one is set.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class TickCollectorCoroutine(
    private val scope: CoroutineScope,
    private val onTick: (ValueWrapper) -> Unit,
    private val onFallback: ((ValueWrapper) -> Unit)?,
    private val lastTickRef: Ref.ObjectRef<TickResult>,
    private val progressState: ProgressState
) {

    /**
     * Returns null only when no tick arrived and onFallback is null. Otherwise it returns Unit.
     */
    suspend fun Pager.collectTicks(): Unit? {
        val waitedTick: TickResult? = TickSource.awaitTick(this, EventPass.Main)
        return when {
            waitedTick != null -> {
                waitedTick.checkTickTrigger()
                val dispatchedQuote = ValueWrapper(waitedTick.value)
                // The progress update is launched rather than awaited, so onTick runs without
                // waiting for it.
                scope.launch {
                    progressState.updateRemainingProgress()
                }
                onTick(dispatchedQuote)
            }

            else -> {
                scope.launch { progressState.resetProgress() }
                onFallback?.let {
                    val fallbackQuote = ValueWrapper(lastTickRef.element.value)
                    it(fallbackQuote)

                }
            }
        }
    }

}
