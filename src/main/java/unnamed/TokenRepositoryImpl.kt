/*
 * Combines the provider's token flow, passed through IndexedFlowOp, with the refresh use case's
 * event flow into tokenState through TokenCombineBlock. The constructor casts both dependencies to
 * concrete types, so any other implementation throws ClassCastException.
 */
package unnamed

class TokenRepositoryImpl(
    tokenUseCase: AuthTokenProvider,
    localeProvider: WriteRepository,
    refreshTokenUseCase: RefreshTokenUseCase
) : HttpErrorMapper {

    val localeProvider: WriteRepository = localeProvider

    val tokenState: CombinedFlow

    init {
        val tokens = FlowOperators.asFlow((tokenUseCase as AuthTokenFlow).tokens)
        val mapped = IndexedFlowOp(tokens, 21)
        val refresh = refreshTokenUseCase as RefreshTokenUseCaseImpl
        val refreshFlow = FlowWrapper(refresh.refreshEvents, 1)
        val combiner = TokenCombineBlock(this, null)
        tokenState = CombinedFlow(mapped, refreshFlow, combiner)
    }
}
