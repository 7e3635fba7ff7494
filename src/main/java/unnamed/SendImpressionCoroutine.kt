package unnamed

/**
 * Sends an impression for an in-app message and persists the impressioned message ids.
 * On failure the message id is removed from the impressioned messages again.
 */
class SendImpressionCoroutine(
    private val inAppMessageManager: InAppMessageManager,
    private val variantId: String,
    private val message: Message
) {
    /**
     * The id is dropped from impressionedMessages when either the backend call or the save to
     * prefs throws BackendCallException, so a later attempt can impress it again.
     */
    suspend operator fun invoke() {
        try {
            inAppMessageManager._backend.sendIAMImpression(
                appId = inAppMessageManager._configModelStore.getModel().getAppId(),
                subscriptionId = inAppMessageManager._subscriptionManager.getSubscriptions().getPush().getId(),
                variantId = variantId,
                messageId = message.getMessageId()
            )

            // Runs only after the backend accepted the impression.
            try {
                // persist to disk
                inAppMessageManager._prefs.setImpressionesMessagesId(inAppMessageManager.impressionedMessages)
            } catch (e: BackendCallException) {
                inAppMessageManager.impressionedMessages.remove(message.getMessageId())
            }
        } catch (e: BackendCallException) {
            inAppMessageManager.impressionedMessages.remove(message.getMessageId())
        }
    }
}
