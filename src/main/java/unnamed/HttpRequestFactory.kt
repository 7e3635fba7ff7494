/*
 * Fetches experiments through pK1.G0 with a zo0 built from this factory and the request, decodes
 * the body as ExperimentResponse and wraps it in Result.success. Any Exception is logged as a
 * network error, and kl1.e(e) becomes the result instead.
 */
package unnamed

import kotlin.reflect.typeOf

public class HttpRequestFactory(
    val client: kF0
) : ExperimentRemoteSource {
    override suspend fun fetchExperiments(request: ExperimentRequest): Result<ExperimentResponse> =
        try {
            val response = pK1.G0(Te0.c, zo0(null, this, request)) as ZF0
            val type = typeOf<ExperimentResponse>()
            Result.success(
                response.U().a(mN2.x(ExperimentResponse::class, type, NH2.d(type))) as ExperimentResponse
            )
        } catch (e: Exception) {
            Logger.d("Network error", e)
            kl1.e(e)
        }
}
