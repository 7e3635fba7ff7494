package unnamed

/**
 * Runs [flow] through the owner's collector within a new scope that reports to [action].
 */
class StateCollectCoroutine(private val owner: DraggableScrollableState, private val flow: SourceFlow, private val action: (Any?, Any?) -> Any?) {
    suspend operator fun invoke() {
        val collector = owner.scrollMutex
        val scope = owner.connection
        // The wrapper carries the owner and action so results from the collection are reported to
        // action.
        LoadingScope(owner, action, null).let { scopeWrapper ->
            AppUtils.runInContext(FlowCollectOp(flow, collector, scopeWrapper, scope, null))
        }
    }
}
