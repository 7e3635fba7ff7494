package unnamed

/**
 * Handles a click on an in-app message action: fires the public click handler,
 * processes the action's prompts, then fires the click action and logs preview actions.
 */
suspend fun InAppMessageManager.handleClickAction(action: MessageAction, message: InAppMessage) {
    // The first-click flag must be set before the handlers run.
    action.setFirstClick(message.takeActionAsUnique())
    firePublicClickHandler(message, action)
    // Prompts are processed before the click action is fired.
    beginProcessingPrompts(message, action.getPrompts())
    // actions
    fireClickAction(action)
    // preview
    logInAppMessagePreviewActions(action)
}
