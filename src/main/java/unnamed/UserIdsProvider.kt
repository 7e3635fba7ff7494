/*
 * Wraps the API client's fetched user ids in a successful Result.
 */
package unnamed

class UserIdsProvider(private val userIdsUseCase: ApiClient) : IdsSource {
    override suspend fun getUserIds() = Result.success((userIdsUseCase as ApiClientImpl).fetchUserIds())
}
