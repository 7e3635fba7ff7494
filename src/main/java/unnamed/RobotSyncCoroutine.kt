/*
 * Suspend lambda that emits one TextSetterEvent(TextSetter) through the service and ignores its
 * scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class RobotSyncCoroutine(
    val emitter: RobotSyncService,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        emitter.emit(TextSetterEvent(TextSetter))
    }
}
