package unnamed

/**
 * Suspend body that runs [CoroutineRunner.scrollToTarget] for [state] and [target].
 */
suspend fun runCoroutine(state: FlowSource2, target: Int) {
    // This suspends until scrollToTarget returns and adds nothing else.
    CoroutineRunner.scrollToTarget(state, target)
}
