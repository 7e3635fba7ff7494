package unnamed

class DelayedStatusReporter(
  private val client: WebViewStateClient
) {
  // After 30 seconds, records a timeout (408) error for the current URL.
  suspend fun report() {
    client.state.navigator
    // 30000 ms is 30 seconds.
    delay(30000L)
    val state = client.state

    val activeEntry = state.currentUrl.value
    // Throws ClassCastException if the current URL value is not a String.
    val activeUrl = activeEntry as String
    state.errors.add(LoadError(408, "", activeUrl))
  }
}
