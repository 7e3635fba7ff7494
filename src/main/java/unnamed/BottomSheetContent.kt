/*
 * Adapts a bottom sheet dialog callback: invoking it with the dialog scope posts an
 * ErrorDialogShowEvent carrying sheetValue to behaviorSink and returns Unit.
 */
package unnamed

/**
 * Bottom sheet dialog callback that posts an [ErrorDialogShowEvent] for [sheetValue].
 */
class UserSheetActionHandler(
    val caseIndex: Int,
    val sheetValue: TradeErrorData,
    val behaviorSink: BaseViewModel
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // The argument must be a BottomSheetDialogScope; any other value, including null, throws
        // before anything is posted.
        p1 as BottomSheetDialogScope
        // Every caseIndex gives the same result, including values outside 0 to 7 that fall to
        // else, so caseIndex has no visible effect on what this callback does.
        return when (caseIndex) {
            0 -> {
                behaviorSink.post(ErrorDialogShowEvent(sheetValue))
                Unit
            }
            1 -> {
                behaviorSink.post(ErrorDialogShowEvent(sheetValue))
                Unit
            }
            2 -> {
                behaviorSink.post(ErrorDialogShowEvent(sheetValue))
                Unit
            }
            3 -> {
                behaviorSink.post(ErrorDialogShowEvent(sheetValue))
                Unit
            }
            4 -> {
                behaviorSink.post(ErrorDialogShowEvent(sheetValue))
                Unit
            }
            5 -> {
                behaviorSink.post(ErrorDialogShowEvent(sheetValue))
                Unit
            }
            6 -> {
                behaviorSink.post(ErrorDialogShowEvent(sheetValue))
                Unit
            }
            7 -> {
                behaviorSink.post(ErrorDialogShowEvent(sheetValue))
                Unit
            }
            else -> {
                behaviorSink.post(ErrorDialogShowEvent(sheetValue))
                Unit
            }
        }
    }
}
