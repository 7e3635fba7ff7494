/*
 * Samples target repeatedly, choosing the delay passed to trySample before each attempt, and stops
 * the first time a sample fails.
 */
package unnamed

class PollWhileActiveSuspend(
    val mode: PollMode,
    val checker: ActivityChecker,
    val threshold: Int,
    val fallback: Int,
    val target: FloatStateSource,
) {
    suspend fun poll() {
        do {
            // Only WHILE_ACTIVE checks the checker: it uses fallback while inactive and threshold
            // while active. Every other mode uses threshold.
            val delay = when (mode) {
                PollMode.WHILE_ACTIVE -> if (checker.isActive()) {
                    threshold
                } else {
                    fallback
                }

                else -> threshold
            }

            val success = target.trySample(delay)
        } while (success)
    }
}
