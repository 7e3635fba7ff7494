/*
 * Returns a suspend lambda that runs ScopedLaunchBlock(scope, repository) through
 * CoreCalls.runScoped.
 */
package unnamed

internal fun scopeLaunchLambda(repository: ScopeRepository): suspend (TaskScope) -> Unit = { scope ->
    CoreCalls.runScoped(ScopedLaunchBlock(scope, repository, null))
}
