/*
 * Loads per-currency minimum and maximum amounts from the remote source, publishes them in
 * resultFlow as AmountRanges, and then hands over to the parent loader's loadRanges.
 */
package unnamed

import kotlin.math.ceil
import kotlin.math.floor

class AuthRemotePlatformLimits(
    private val authRemotePlatformRepository: AuthRemotePlatformRepository,
    connectivityProvider: ConfigRepository,
    parent: AuthTokenProvider,
) : ConnectivityAwareLoader(parent, connectivityProvider), PlatformLimitsSource {

    override suspend fun loadRanges(params: Any?) {
        resultFlow.value = (authRemotePlatformRepository as AuthRemoteDataSource)
            .getCurrenciesMinMaxAmounts(PlatformLimitsRequest())
            .map { response ->
                val dtos = response.data.limits.amounts
                // Currency keys are uppercased; if two keys differ only in case, the later one
                // overwrites the earlier.
                val ranges = dtos
                    .mapKeys { (key, _) -> key.uppercase() }
                    .mapValues { (_, value) ->
                        value.let {
                            AmountRange(
                                min = ceil(it.min).toLong(),
                                max = floor(it.max).toLong(),
                            )
                        }
                    }

                AmountRanges(ranges)
            }

        super.loadRanges(params)
    }
}
