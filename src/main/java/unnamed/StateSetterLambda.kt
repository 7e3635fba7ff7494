package unnamed

/**
 * Suspend-блок: записывает [ScopeValue] в [StateHolder] и запускает блок на владельце.
 */
class StateSetterLambda(
    private val state: StateHolder,
    private val block: suspend StateHolder.() -> Unit,
) {
    suspend fun run(value: ScopeValue) {
        // The value is stored first, so the block already sees it through state.
        state.value = value
        block(state)
    }
}
