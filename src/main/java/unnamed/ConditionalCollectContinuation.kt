/*
 * Emits DefaultInstance to the RegisterStore only when the collected input is an InputRequest, and
 * ignores every other input.
 */
package unnamed

class ConditionalCollectContinuation(private val IdentityHashStrategy: RegisterStore) {
    suspend fun collect(IdentityHashStrategyimpl: Input) {
        if (IdentityHashStrategyimpl is InputRequest) {
            IdentityHashStrategy.emit(DefaultInstance)
        }
    }
}
