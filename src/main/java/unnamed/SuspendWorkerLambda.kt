package unnamed

/** Coroutine body that hands [dependency] to [repository]. */
class SuspendWorkerLambda(
    val repository: EventHandler,
    val dependency: EventWrapper,
) : suspend (TaskScope) -> Unit {
    /**
     * The scope is unused; only the dispatch runs.
     */
    override suspend fun invoke(scope: TaskScope) {
        repository.dispatch(dependency)
    }
}
