/*
 * A suspending function object that calls delay(1) on the scope's target.
 */
package unnamed

class DelayedCallLambda() : suspend (ScopeHolder) -> Unit {
    override suspend fun invoke(scope: ScopeHolder) {
        scope.target.delay(1)
    }
}
