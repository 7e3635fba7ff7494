/*
 * Maps the receiver's code ordinal to a duration label and sends it as a BetDurationChanged event:
 * 0 or 1 give "1-5", 2 gives "15", and any other ordinal throws.
 */
package unnamed

internal suspend fun BetDurationViewModel.errorCodeCoroutine(receiver: ErrorCodeSource) {
    val duration = when (receiver.code.ordinal) {
        0, 1 -> "1-5"
        2 -> "15"
        else -> throw UnexpectedOrdinalException(0)
    }
    val durationChanged: BetDurationChanged = BetDurationChanged(duration)
    val wrapper: BetDurationWrapper = BetDurationWrapper(durationChanged)
    this.sendEvent(wrapper)
}
