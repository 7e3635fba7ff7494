/*
 * Callback that hands the stored OpenResultData to the given listener's onClick.
 */
package unnamed

class OpenResultClickListener(
    private val openResult: OpenResultData
) : Function1<NotificationClickListener, Unit> {
    override fun invoke(it: NotificationClickListener) {
        it.onClick(openResult)
    }
}
