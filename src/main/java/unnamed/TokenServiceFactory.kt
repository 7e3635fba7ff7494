/*
 * Gets the local API and two token use cases from the Koin scope, then hands them to the module's
 * provideTokenService. The parameters go unused.
 */
package unnamed

import unnamed.ParametersHolder
import org.koin.core.scope.Scope

/** Koin `single` definition that builds the [TokenService] through [module]. */
class TokenServiceFactory(
    private val module: AuthModule,
    private val variant: Int,
) : (Scope, ParametersHolder) -> TokenService {

    /**
     * Koin's scope.get throws if its type has no definition, so all three dependencies must be
     * registered before this runs.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): TokenService =
        when (variant) {
            0 -> module.provideTokenService(
                scope.get<LocalApi>(),
                scope.get<UpdateAccessTokenUseCase>(),
                scope.get<RefreshTokenUseCase>(),
            )
            else -> module.provideTokenService(
                scope.get<LocalApi>(),
                scope.get<UpdateAccessTokenUseCase>(),
                scope.get<RefreshTokenUseCase>(),
            )
        }
}
