/*
 * Takes the action id from a clicked message's result and passes it to the deeplink handler for
 * parsing, doing nothing when the id is null.
 */
package unnamed

class DeeplinkEventHandler(private val handleNewDeeplinkUseCase: DeeplinkHandler) : MessageEventListener {
    override fun handle(event: MessageEvent) {
        val deeplink = ((event as MessageClickEvent).getResult() as MessageClickResult).getActionId() ?: return
        handleNewDeeplinkUseCase.parseDeeplink(deeplink)
    }
}
