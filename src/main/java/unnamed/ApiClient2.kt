/*
 * Performs three backend calls, each a GET to the same handler path run on the IO dispatcher, with
 * query parameters taken from the request object and the body decoded as OurBackendResponse. A
 * response code from 200 to 299 yields a successful Result with the decoded result, and other
 * codes yield a failure built by ApiErrorSupport.toApiError. Thrown exceptions are logged and
 * mapped by ApiErrorSupport.mapError.
 */
package unnamed

import unnamed.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.Koin

class ApiClient2(
    internal val client: HttpClient
) : ApiContract, ApiSource {
    /**
     * Resolved once, on first access, under a lock, so getKoin is only invoked at that point.
     */
    internal val koinDelegate by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin() }

    override fun getKoin(): Koin = defaultKoin()

    /**
     * Errors come back inside the returned Result rather than being thrown as ordinary exceptions.
     */
    override suspend fun fetchWithParams(request: ActivationRequest): Result<Unit> =
        try {
            val response = withContext(Dispatchers.IO) {
                client.get("handlers/ourapp") {
                    url {
                        withResultParams(request.resultParams)
                    }
                }
            }.body<OurBackendResponse<Unit>>()
            // The range excludes its upper bound, so codes 200 through 299 count as success; for
            // example 204 succeeds and 300 fails.
            if (response.code in HttpStatusCode.OK.value until HttpStatusCode.MultipleChoices.value) {
                // A null result is replaced with Unit so the success still carries a value.
                Result.success(response.result ?: Unit)
            } else {
                Result.failure(
                    ApiErrorSupport.toApiError(
                        code = response.code.toString(),
                        message = response.message,
                        key = null
                    )
                )
            }
        } catch (e: Exception) {
            // Any Exception, whether from the request or from decoding the body, ends here and
            // becomes a failed Result instead of propagating.
            co.touchlab.kermit.Logger.d("Network error", e)
            ApiErrorSupport.mapError(e)
        }

    override suspend fun sendRequest(body: SendRequestBody): Result<Unit> =
        try {
            val response = withContext(Dispatchers.IO) {
                client.get("handlers/ourapp") {
                    url {
                        withResultParams(body.resultParams)
                    }
                }
            }.body<OurBackendResponse<Unit>>()
            // Same status check and mapping as fetchWithParams; only the source of the result
            // parameters differs.
            if (response.code in HttpStatusCode.OK.value until HttpStatusCode.MultipleChoices.value) {
                Result.success(response.result ?: Unit)
            } else {
                Result.failure(
                    ApiErrorSupport.toApiError(
                        code = response.code.toString(),
                        message = response.message,
                        key = null
                    )
                )
            }
        } catch (e: Exception) {
            co.touchlab.kermit.Logger.d("Network error", e)
            ApiErrorSupport.mapError(e)
        }

    override suspend fun callApi(request: RobotUserRequestBase): Result<RobotUserResult?> =
        try {
            val response = withContext(Dispatchers.IO) {
                client.get("handlers/ourapp") {
                    url {
                        withResultParams(request.resultParams)
                        // User parameters are added after the result parameters on the same URL
                        // builder.
                        withUserParams(request.pushToken, request.pid, request.retentionDays)
                    }
                }
            }.body<OurBackendResponse<RobotUserResult>>()
            if (response.code in HttpStatusCode.OK.value until HttpStatusCode.MultipleChoices.value) {
                // A missing result is still a success, with no value.
                Result.success(response.result)
            } else {
                Result.failure(
                    ApiErrorSupport.toApiError(
                        code = response.code.toString(),
                        message = response.message,
                        key = null
                    )
                )
            }
        } catch (e: Exception) {
            co.touchlab.kermit.Logger.d("Network error", e)
            ApiErrorSupport.mapError(e)
        }
}
