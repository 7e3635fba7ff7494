/*
 * Returns a suspend lambda that fires the page-change REST call each time it runs.
 */
package unnamed

internal fun runPageChange(manager: InAppMessageManager, message: Message, page: MessagePage): suspend () -> Unit = {
        manager.fireRESTCallForPageChange(message, page)
    }
