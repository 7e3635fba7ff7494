package unnamed

class AnimationSuspend(
    private val gestureScope: pH1,
    private val position: Long,
    private val interactions: Yi1,
    private val pressed: C0,
    private val delayState: F0,
) {

    suspend fun run(scope: CoroutineScope) {
        val delayJob = pK1.k0(
            scope,
            null,
            null,
            cJ(delayState, position, interactions, pressed, null),
            3,
        )

        val isAdd = gestureScope.c()

        // A finished delay job means the press was already emitted, so only its release or cancel
        // is sent.
        if (!delayJob.d()) {
            // The delayed job already finished: close the interaction it started
            (pressed.c as rH1?)?.let { lastAction ->
                interactions.a(
                    when (isAdd) {
                        // A true result from the gesture scope ends the press as a release;
                        // otherwise as a cancel.
                        true -> sH1(lastAction)
                        else -> qH1(lastAction)
                    },
                )
            }
        } else {
            // Still waiting: stop the delay and emit the start and end at once
            delayJob.e(null)
            // The delay is cancelled and joined before the quick press pair is emitted, so no late
            // press follows.
            delayJob.l0()
            if (isAdd) {
                val press = rH1(position)
                val release = sH1(press)

                interactions.a(press)
                interactions.a(release)
            }
        }
        // Cleared on every path so a later gesture does not end this press again.
        pressed.c = null
    }

}
