package unnamed

class ConditionalStarter(
  private val owner: RobotSyncService
) {
  /**
   * When the service is enabled, marks it active and resumes syncing.
   */
  suspend fun start() {
    // Throws ClassCastException unless the source is a PanelState holding a Boolean.
    if ((owner.enabledFlow.source as PanelState).value as Boolean) {
      // The service is marked active before syncing resumes.
      owner.activeState.updateState(null, true)
      owner.syncer.resume()
    }
  }
}
