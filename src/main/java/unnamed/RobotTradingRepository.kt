/*
 * Requests deal history for an account or an asset. Each request gets a new id, is sent over the
 * web socket use case, and one matching response is awaited within the timeout.
 */
package unnamed

import kotlinx.coroutines.withTimeoutOrNull

internal class RobotTradingRepository(
    selectedAccountUseCase: SelectedAccountUseCase,
    assetsUseCase: AssetsUseCase,
    private val tradingWebSocketUseCaseBase: RobotLocalCache,
    private val uuidGeneratorUseCase: RobotNotifier,
    appInfoProvider: AnalyticsRepository
) : BaseTradingRepository(
    selectedAccountUseCase,
    assetsUseCase
) {
    suspend fun openTradingSession(request: GetDealsHistoryRequest): Result<DealsHistoryResponsePayload> {
        // A send failure is returned at once, without waiting for a response.
        sendWithDefaultTimeout(tradingWebSocketUseCaseBase, request)
            .onFailure { return Result.failure(it) }
        // withTimeoutOrNull gives null when waitOne has not produced a response before the timeout
        // ends.
        val response = withTimeoutOrNull(timeout) {
            receiveAuth<GetDealsHistoryRequest, DealsHistoryResponsePayload>(GetDealsHistoryEndpoint).waitOne()
        }

        // No response within the timeout ends in a failure
        return response?.let { Result.success(it) }
            .orElse(Result.failure(RequestException(ResponseTimeoutError())))
    }

    /**
     * Account and asset requests differ only in which uid field is filled.
     */
    override suspend fun requestTradingByAccount(accountId: String): Result<DealsHistoryResponsePayload> {
        val url = GetDealsHistoryRequest(
            requestId = uuidGeneratorUseCase.getId(),
            accountUid = accountId
        )

        return openTradingSession(url)
    }

    override suspend fun requestTradingByAsset(assetId: String): Result<DealsHistoryResponsePayload> {
        val url = GetDealsHistoryRequest(
            requestId = uuidGeneratorUseCase.getId(),
            assetUid = assetId
        )

        return openTradingSession(url)
    }
}
