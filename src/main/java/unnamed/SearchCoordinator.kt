/*
 * Sends demo balance updates to the backend, building the base URL from the domain in the first
 * configuration the URL provider emits.
 */
package unnamed

import unnamed.HttpClient
import io.ktor.client.call.body
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import org.koin.core.Koin
import unnamed.KoinComponent

class ApiBaseUrlResolver(
    val httpClient: HttpClient,
    val urlProvider: UrlProvider
) : ApiSource, KoinComponent {
    private val http by lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyInitializer(this, 16))

    suspend fun resolveBaseUrl(): String =
        "https://api." + (urlProvider as UrlProviderImpl).configFlow.first().domain

    override suspend fun updateDemoBalance(request: UpdateDemoBalanceRequest): Result<UpdateDemoBalanceResponseImpl> =
        try {
            val response = withContext(Dispatchers.IO, UpdateDemoBalanceCall(null, this, request))
            Result.success(response.body<UpdateDemoBalanceResponseImpl>())
        } catch (e: Exception) {
            Logger.error("Network error", e)
            ApiErrorSupport.toFailure(e)
        }

    override fun getKoin(): Koin = super.getKoin()
}
