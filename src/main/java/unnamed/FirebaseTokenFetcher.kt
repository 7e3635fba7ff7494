package unnamed

/**
 * Fetches the installation ID asynchronously.
 *
 * Returns null if the lookup fails.
 */
class FirebaseTokenFetcher : TokenProvider {

    override suspend fun fetchToken(): String? {
        return try {
            val task = (AppContainer.getInstance().get(IdServiceApi::class.java) as IdService).getId()
            // The cast throws on a null or non-String result, and the catch turns that into null.
            awaitTask(task) as String
        } catch (e: Throwable) {
            // any failure yields null
            null
        }
    }
}
