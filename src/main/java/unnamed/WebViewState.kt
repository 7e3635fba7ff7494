/*
 * Groups a web view's observable state into MutableValue holders, which start as null, as the
 * given content or as fixed initial states, alongside an event queue.
 */
package unnamed

class WebViewState(webContent: WebContent) {
    @JvmField val error: MutableValue = FlowBuilders.stateOf(null)
    @JvmField val webContent: MutableValue = FlowBuilders.stateOf(webContent)
    @JvmField val contentState: MutableValue = FlowBuilders.stateOf(InitialLoadingState)
    @JvmField val pendingJob: MutableValue = FlowBuilders.stateOf(null)

    @JvmField val eventQueue: EventQueue = EventQueue()

    @JvmField val webViewState: MutableValue = FlowBuilders.stateOf(WebViewSnapshot())
    @JvmField val navigator: MutableValue = FlowBuilders.stateOf(null)

    @JvmField val scrollState: MutableValue = FlowBuilders.stateOf(InitialScroll)

    /**
     * Each getter casts the untyped value, so a holder set to a value of another type fails here
     * with ClassCastException.
     */
    fun getContentState(): Sample {
        return contentState.value as Sample
    }

    fun getWebViewState(): WebViewSnapshot {
        return webViewState.value as WebViewSnapshot
    }

    fun getNavigator(): NavigationController? {
        return navigator.value as NavigationController?
    }
}
