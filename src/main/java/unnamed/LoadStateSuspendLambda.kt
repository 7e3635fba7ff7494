package unnamed

/**
 * Returns a suspend lambda: it reads the StateRepositoryImpl out of the client's lazy, waits for a
 * result from its state flow, and wraps that result with 19 in a MultiActionHandler.
 */
internal fun loadState(backendApiClient: BackendApiClient2): suspend () -> MultiActionHandler = {
    val repository = (backendApiClient.koinLazy as Lazy<*>).value as StateRepository as StateRepositoryImpl
    val result = awaitResult(SourceFlow(repository.stateFlow))
    MultiActionHandler(result, 19)
}
