/*
 * Turns robot trading activity into analytics events: start launches DealLoadCoroutine on the
 * controller's scope, and the report methods build trade events from a deal plus the current pair
 * state. reportTrade and reportClose share one path: await the first non-null robot user, find the
 * deal's account, read pairState, derive asset selection and profit filter, convert amounts to
 * USD, then track. Both return silently when the account or pair state is missing, so pairState
 * must hold a value before deals are reported.
 */
package unnamed

import com.multiplatform.core.analytics.api.EventsUseCase
import kotlin.time.DurationUnit

class RobotTradeController(
    val tradingWebSocketUseCase: RobotLocalCache,
    val loginStateUseCase: RobotEventSource,
    val eventsUseCase: EventsUseCase,
    val robotUserUseCase: RobotUserUseCase,
    val convertCurrencyUseCaseBase: ConvertCurrencyUseCaseBase,
) : ViewModelBase(), Startable, Telemetry {

    /**
     * Starts empty; both report methods drop their event while it holds null.
     */
    val pairState: PanelState = panelStateOf(null)

    override fun start() {
        scope().launchJob(DealLoadCoroutine(this))
    }

    suspend fun reportTrade(deal: BetClosed) {
        // Suspends until userState emits a non-null user; the cast requires the injected use case
        // to be RobotUserUseCaseImpl.
        val robotUser = (robotUserUseCase as RobotUserUseCaseImpl).userState
            .nonNullValues()
            .awaitFirst()

        val account = robotUser.accounts
            .find { it.accountId == deal.accountId }
            ?: return

        val state = this.pairState.value ?: return
        val assetSelection = if (state.bestPair) AssetSelection.BestPair else AssetSelection.Manual
        // Only the exact status "closed" maps to Auto; any other status maps to FlexManual.
        val closeType = if (deal.status == "closed") CloseType.Auto else CloseType.FlexManual

        val robotUser2 = robotUserUseCase.awaitRobotUser()

        // An inactive user reports NotActivated whatever the profitFilterEnabled setting is.
        val profitFilter = when {
            !robotUser2.isActivated -> ProfitFilter.NotActivated
            state.profitFilterEnabled -> ProfitFilter.On
            else -> ProfitFilter.Off
        }

        val accountCurrency = account.balance.currency.code
        val openAmount = deal.amount
        // Computed by subtracting the deal amount from the current balance, e.g. 1000 − 150 = 850,
        // and sent as profit.
        val balanceAfterClose = account.balance.amount - openAmount
        val balanceAfterCloseInUsd = convertCurrencyUseCaseBase.convertAmount(
            accountCurrency,
            balanceAfterClose,
        )

        val balanceBefore = account.balance.amount
        val balanceBeforeInUsd = convertCurrencyUseCaseBase.convertAmount(
            accountCurrency,
            balanceBefore,
        )

        val openAmountInUsd = convertCurrencyUseCaseBase.convertAmount(
            accountCurrency,
            openAmount,
        )

        val params = TradingParams(
            flexAvailable = account.flexInfo.value,
            closeType = closeType,
            assetSelection = assetSelection,
            assetName = deal.assetName,
            openTime = deal.duration.toLong(DurationUnit.SECONDS).toInt(),
            profit = balanceAfterClose,
            pair = state.pairId,
            amount = state.amount,
            isFlex = profitFilter,
            closeTime = deal.closeTime,
            direction = deal.direction,
            accountType = deal.accountType,
            currency = account.balance.currency.code,
            profitUsd = balanceAfterCloseInUsd,
            balanceBefore = balanceBefore,
            balanceBeforeUsd = balanceBeforeInUsd,
            amountBeforeClose = openAmount,
            amountBeforeCloseUsd = openAmountInUsd,
        )

        eventsUseCase.track(TradingOneDealFinishEvent(params))
    }

    suspend fun reportClose(bet: BetPlaced) {
        val robotUser = (robotUserUseCase as RobotUserUseCaseImpl).userState
            .nonNullValues()
            .awaitFirst()

        val account = robotUser.accounts
            .find { it.accountId == bet.accountId }
            ?: return

        val state = this.pairState.value ?: return
        val assetSelection = if (state.bestPair) AssetSelection.BestPair else AssetSelection.Manual

        val robotUser2 = robotUserUseCase.awaitRobotUser()

        val profitFilter = when {
            !robotUser2.isActivated -> ProfitFilter.NotActivated
            state.profitFilterEnabled -> ProfitFilter.On
            else -> ProfitFilter.Off
        }

        // Reports the balance as currently held, with no deal amount subtracted, plus its USD
        // conversion.
        val balance = account.balance.amount
        val accountCurrency = account.balance.currency.code
        val balanceInUsd = convertCurrencyUseCaseBase.convertAmount(accountCurrency, balance)

        val params = TradingEventParams(
            flexAvailable = account.flexInfo.value,
            assetSelection = assetSelection,
            assetName = bet.assetName,
            openTime = bet.duration.toLong(DurationUnit.SECONDS).toInt(),
            balance = balance,
            pair = state.pairId,
            amount = state.amount,
            isFlex = profitFilter,
            direction = bet.direction,
            closeTime = bet.closeTime,
            accountType = bet.accountType,
            currency = account.balance.currency.code,
            balanceUsd = balanceInUsd,
        )

        eventsUseCase.track(TradingOneDealStart(params))
    }

    fun openBy(openBy: OpenBy) {
        val value = when (openBy) {
            is AutoOpen -> OpenType.Auto
            is ManualOpen -> OpenType.Manual
            else -> throw NoWhenBranchMatchedException()
        }
        reportOpenType(value)
    }

    /**
     * Wraps the type in TypedParams and tracks it at once, with no user or pair-state lookup.
     */
    fun reportOpenType(type: OpenType) {
        val event = OpenTypeEvent(TypedParams(type))
        eventsUseCase.track(event)
    }
}
