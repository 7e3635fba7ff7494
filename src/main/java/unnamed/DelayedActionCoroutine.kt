package unnamed

/**
 * Suspending extension that only opens a session on the controller.
 */
internal suspend fun ReconnectController.delayedAction() {
    openSession()
}
