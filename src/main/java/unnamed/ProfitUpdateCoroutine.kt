/*
 * Suspend function object that applies a speed to the model under its `MutatorMutex`, so an equal
 * or higher-priority mutation cancels one still running.
 */
package unnamed

import androidx.compose.foundation.MutatePriority
import kotlinx.coroutines.CoroutineScope

class ProfitUpdateCoroutine(
    val owner: ProgressModel,
    val speed: Float,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.mutatorMutex.mutate(MutatePriority.Default) {
            owner.applySpeed(speed)
        }
    }
}
