/*
 * Fetches a rates map from the backend on a background dispatcher and wraps the outcome in a
 * Result. The body is decoded as an OurBackendResponse holding a nullable map, and its code
 * decides between success and an API error. Any exception is logged and converted by
 * ApiErrorSupport.
 */
package unnamed

import kotlin.reflect.typeOf
import org.koin.core.Koin

class BackendApiClient2 : ImageLoader, ApiSource {
  val httpClient: NetworkClient
  val koinLazy: Lazy<Any?>

  constructor(httpClient: NetworkClient) {
    this.httpClient = httpClient
    this.koinLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, InjectInitializer(this, 17))
  }

  @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
  suspend fun fetchResponse(): Result<Map<String, Double>> {
    try {
      val response = withContext(CoroutineDispatchers.background, RatesRequest(null, this)) as NetworkResponse
      val call = response.call
      val kType = typeOf<OurBackendResponse<Map<String, Double>?>>()
      val typeInfo = BodyTypes.create(OurBackendResponse::class, kType, JavaTypes.of(kType))
      val body = call.readBody(typeInfo)
      // A null body throws here, so it reaches the catch block and goes through handleException.
      if (body == null) {
        throw NullPointerException("null cannot be cast to non-null type com.multiplatform.utils.OurBackendResponse<T>")
      } else {
        val backendResponse = body as OurBackendResponse<Map<String, Double>?>
        val code = backendResponse.code
        // The range is half-open: a code equal to successStart succeeds, while one equal to
        // successLimit becomes a failure.
        if (ResponseStatus.successStart.value <= code && code < ResponseStatus.successLimit.value) {
          return Result.success(backendResponse.data ?: Unit as Map<String, Double>)
        }

        return Result.failure(ApiErrorSupport.apiError(code.toString(), backendResponse.message, null))
      }
    } catch (e: Exception) {
      Logger.error("Network error", e)
      return ApiErrorSupport.handleException(e)
    }
  }

  override fun getKoin(): Koin {
    return KoinHolder.get()
  }
}
