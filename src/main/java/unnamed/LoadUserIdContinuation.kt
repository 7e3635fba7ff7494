/*
 * Resolves a user id once and caches it in userId, trying the advertising id, then a Firebase
 * token, then the device id; later calls return the cached value.
 */
package unnamed

internal suspend fun UserIdProvider.loadUserId(): String {
    userId?.let {
        return it
    }

    Logger.log("Load user ids")
    fetchAdvertisingId()?.let { id ->
        userId = id
    } ?: run {
        Logger.log("Can't get adv id, using firebase id")
        (firebaseTokenFetcher as FirebaseTokenFetcher).fetchToken()?.let { id ->
            userId = id
        } ?: run {
            Logger.log("Can't get firebase id, using device id")
            userId = deviceId()
        }
    }
    return userId!!
}
