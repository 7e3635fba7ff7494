package unnamed

/**
 * 协程体：挂起直到 [StateHolder4.awaitResume] 完成。
 */
private suspend fun resumeSuspendLambda(
    node5: StateHolder4
) {
    // The body does nothing else. It completes when awaitResume returns.
    node5.awaitResume()
}
