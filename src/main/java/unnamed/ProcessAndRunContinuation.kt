package unnamed

import kotlinx.coroutines.CoroutineScope

/** Coroutine block that hands a [RunnerTask] built from the given values to [runner]. */
internal fun processAndRunContinuation(
    runner: TaskRunner,
    target: TaskTarget,
    keys: Set<*>,
    callback: TaskCallback,
): suspend CoroutineScope.() -> Unit = {
    runner.execute(RunnerTask(target, keys, 2, callback))
}
