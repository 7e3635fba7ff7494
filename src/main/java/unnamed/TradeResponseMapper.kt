package unnamed

import kotlin.reflect.KClass

class TradeResponseMapper {

    /**
     * Logs at verbose level, tagged with this mapper's simple name, which result type a successful
     * response became; the success lambdas call it just before building that result.
     */
    fun logResponse(kClass: KClass<*>) {
        Logger.v(
            "Response by trading backend was mapped to : ${kClass.simpleName}",
            tag = TradeResponseMapper::class.simpleName
        )
    }

    /**
     * Only success() runs on the success path, so logging the mapped type is left to that lambda.
     * On failure the possibly null error string is logged first, then passed to err, whose result
     * is returned unchanged.
     */
    fun BaseResponse.mapOrFail(
        err: (String?) -> TradeResult,
        success: () -> TradeResult,
    ): TradeResult {
        return if (this.isSuccess()) {
            success()
        } else {
            Logger.v(
                "Response by trading backend was mapped to error : ${this.getError()}",
                tag = TradeResponseMapper::class.simpleName
            )
            err(this.getError())
        }
    }

    /**
     * This when is an expression with no else branch, so it must cover every BaseResponse subtype,
     * and a new subtype needs a branch here. Branches are tested top to bottom and the first
     * matching type wins. Example: a BetPlacedResponse whose isSuccess() is false yields whatever
     * betPlaced returns for its getError() value.
     */
    fun toDomain(from: BaseResponse): TradeResult {
        return when (from) {
            is BetClosedResponse -> from.mapOrFail(::betClosed) {
                logResponse(BetClosed::class)
                BetClosed(from)
            }
            is BetLastResponse -> from.mapOrFail(::betLast) {
                logResponse(BetLast::class)
                BetLast(from)
            }
            is BetNewResponse -> from.mapOrFail(::betNew) {
                logResponse(BetNew::class)
                BetNew(from)
            }
            is BetPlacedResponse -> from.mapOrFail(::betPlaced) {
                logResponse(BetPlaced::class)
                BetPlaced(from)
            }
            is BetsDeactivatedResponse -> from.mapOrFail(::betsDeactivated) {
                logResponse(BetsDeactivated::class)
                BetsDeactivated
            }
            is ProxyWsResponse -> from.mapOrFail(::bindCodeSuccessful) {
                logResponse(ProxyWs::class)
                ProxyWs(from)
            }
            is BindCodeResponse -> from.mapOrFail(::bindCode) {
                logResponse(BindCode::class)
                BindCode(from)
            }
            is ProfileResponse -> from.mapOrFail(::profile) {
                logResponse(ProfileLoaded::class)
                ProfileLoaded
            }
            is ClientAppsResponse -> from.mapOrFail(::clientApps) {
                logResponse(ClientAppsLoaded::class)
                ClientAppsLoaded
            }
            is UpdateCoilsResponse -> from.mapOrFail(::updateCoils) {
                logResponse(CoilsUpdated::class)
                CoilsUpdated(from)
            }
            is RobotStartResponse -> from.mapOrFail(::robotStart) {
                logResponse(RobotStarted::class)
                RobotStarted
            }
            is RobotsDeactivatedResponse -> from.mapOrFail(::robotsDeactivated) {
                logResponse(RobotsDeactivated::class)
                RobotsDeactivated(from)
            }
            is RobotStopResponse -> from.mapOrFail(::robotStop) {
                logResponse(RobotStopped::class)
                RobotStopped
            }
            is CommandResponse -> from.isSuccess().let { isSuccess ->
                if (isSuccess) {
                    logResponse(CommandAccepted::class)
                    CommandAccepted
                } else {
                    Logger.v(
                        "Response by trading backend was mapped to error : ${from.getError()}",
                        tag = TradeResponseMapper::class.simpleName
                    )
                    TradeError(from.getError())
                }
            }
            is BidsDeactivatedResponse -> from.mapOrFail(::bidsDeactivated) {
                logResponse(BidsDeactivated::class)
                BidsDeactivated
            }
            is RobotsStatusResponse -> from.mapOrFail(::robotsStatus) {
                logResponse(RobotsStatus::class)
                RobotsStatus
            }
            is BidsBalanceResponse -> from.mapOrFail(::bidsBalance) {
                logResponse(BidsBalance::class)
                BidsBalance
            }
            is DealsHistoryResponse -> {
                // The success result is kept in a lambda, while the failure path mirrors the
                // CommandResponse branch and yields TradeError directly.
                val success: () -> TradeResult = {
                    logResponse(DealsHistory::class)
                    DealsHistory(from)
                }
                from.isSuccess().let { isSuccess ->
                    if (isSuccess) {
                        success()
                    } else {
                        Logger.v(
                            "Response by trading backend was mapped to error : ${from.getError()}",
                            tag = TradeResponseMapper::class.simpleName
                        )
                        TradeError(from.getError())
                    }
                }
            }
            is GetDealsActiveResponse -> from.mapOrFail(::getDealsActive) {
                logResponse(DealsActive::class)
                DealsActive(from)
            }
            is BalanceUpdateResponse -> from.mapOrFail(::balanceUpdateSuccessful) {
                logResponse(BalanceUpdated::class)
                BalanceUpdated
            }
            is UserActivatedResponse -> UserActivated
        }
    }

    /**
     * Compares getDirection() with the value() of the UP and DOWN codes, giving CALL_UP or
     * PUT_DOWN. Any other code throws IllegalStateException through error(), so callers must pass
     * only bets carrying one of those two codes.
     */
    fun DealBet.toBetKind(): BetDirection {
        return when (this.getDirection()) {
            DirectionCode.UP.value() -> BetDirection.CALL_UP
            DirectionCode.DOWN.value() -> BetDirection.PUT_DOWN
            else -> error("unknown bet direction")
        }
    }
}
