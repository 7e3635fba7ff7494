/*
 * Runs a backend request on the IO dispatcher and turns the outcome into a Result. The body is
 * decoded as an OurBackendResponse envelope, and its code field decides success. Codes from OK up
 * to, but excluding, MultipleChoices yield the payload. Any other code becomes an API error built
 * from the code and the backend message. Exceptions other than cancellation are logged and
 * converted by mapError.
 */
package unnamed

import io.ktor.client.call.body
import kotlin.coroutines.cancellation.CancellationException

class DeviceInfoProvider(val client: HttpClient) :
    AnalyticsTracker2, ApiSource {

    /**
     * Created on first access under a lock.
     */
    val lazyDependency = lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        KoinServiceProvider(this, 12)
    )

    suspend fun fetchResponse(
        endpoint: Endpoint,
    ): Result<ResponsePayload> {
        return try {
            val httpResponse = CoroutineBuilders.withContext(AppDispatchers.io) {
                client.request(endpoint)
            }
            val response = httpResponse.body<OurBackendResponse<ResponsePayload>>()
            // The until bound leaves MultipleChoices itself outside the success range.
            if (response.code in HttpStatus.OK.value until HttpStatus.MultipleChoices.value) {
                // a missing payload is treated as Unit
                @Suppress("UNCHECKED_CAST")
                Result.success(response.result ?: Unit as ResponsePayload)
            } else {
                val statusCode = response.code
                Result.failure(
                    statusCode.toString().toApiError(
                        backendMessage = response.message,
                        errorListJsonElement = null
                    )
                )
            }
        } catch (e: Exception) {
            // Cancellation is rethrown. Any other exception, including a body decoding failure,
            // is logged and turned into a failure result by mapError.
            if (e is CancellationException) throw e
            Logger.d("Network error", e)
            e.mapError()
        }
    }

}
