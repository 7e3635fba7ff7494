/*
 * Sets isScrollingState to true while block runs and back to false in finally, so it is reset even
 * when block throws or is cancelled.
 */
package unnamed

class LoadingScope(
    private val state: DraggableScrollableState,
    private val block: suspend (ScopeValue) -> Any?
) {
    suspend operator fun invoke(scope: ScopeValue) {
        state.isScrollingState.value = true
        try {
            block(scope)
        } finally {
            state.isScrollingState.value = false
        }
    }
}
