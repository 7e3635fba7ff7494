/*
 * After two delays totaling timeoutMs, fails any pending continuation with
 * RequestTimeoutException.
 */
package unnamed

internal suspend fun PendingCall.timeoutResumer(timeoutMs: Long) {
    DelayUtil.delay(timeoutMs - 1)
    DelayUtil.delay(1)
    continuation?.resumeWith(Result.failure(RequestTimeoutException(timeoutMs)))
}
