/*
 * Sends a backend request and turns the reply into a Result. The request runs under another
 * coroutine context, and the reply is decoded as an OurBackendResponse envelope. A code inside the
 * accepted range gives success with the envelope data. Any other code gives an API error built
 * from the code and message. Any thrown exception is logged and mapped instead.
 */
package unnamed

import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent

class BackendApiClient(val client: kF0) : BackendDataSource, KoinComponent {

    val dependency = lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyInitializers(this, 13))

    @OptIn(ExperimentalStdlibApi::class)
    suspend fun requestBackend(request: YO): Result<BackendData> {
        try {
            // Suspends until BackendRequestBlock, run in the Te0.c context, returns the response.
            val response: ZF0 = withContext(Te0.c, BackendRequestBlock(null, this, request))
            val call = response.U()
            val responseType = typeOf<OurBackendResponse<BackendData>>()
            val typeInfo = mN2.x(OurBackendResponse::class, responseType, responseType.javaType)

            val envelope = call.a(typeInfo) as OurBackendResponse<BackendData>
            val code = envelope.code
            // Data is only returned for codes in [rG0.d, rG0.v)
            return if (rG0.d.a <= code && code < rG0.v.a) {
                // A null data field becomes Unit cast to BackendData.
                val data = envelope.data ?: Unit as BackendData
                Result.success(data)
            } else {
                Result.failure(
                    ErrorSupport.toApiError(code.toString(), envelope.message, null)
                )
            }
        } catch (error: Exception) {
            // Decoding failures also land here, so callers always get a Result instead of an
            // exception.
            Pj1.d("Network error", error)
            return ErrorSupport.mapError(error)
        }
    }
}
