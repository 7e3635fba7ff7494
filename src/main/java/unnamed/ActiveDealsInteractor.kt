/*
 * Keeps a shared stream of the selected account's open deals and lets callers ask the trading
 * WebSocket for a fresh list. activeDeals is built once, at construction, from the socket's
 * message stream, the selected account, the win-percent, manual-close-percent and closable lists,
 * and the platform time offset, together with an ActiveDealsCombiner bound to this instance.
 * mapActiveDeals turns raw DealDto entries into ActiveDeal values for one account. refreshDeals
 * sends a request and waits, and isLoading is true while it runs.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.Koin
import kotlin.time.Duration.Companion.seconds

public class ActiveDealsInteractor(
    selectedAccountUseCase: SelectedAccountUseCase,
    dealsActiveWinPercentUseCase: DealsActiveWinPercentUseCase,
    dealsActiveManualClosePercentUseCase: DealsActiveManualClosePercentUseCase,
    dealsActiveIsClosableUseCase: DealsActiveIsClosableUseCase,
    tradingWebSocketUseCaseBase: TradingWebSocketUseCaseBase,
    uuidGeneratorUseCase: UuidGeneratorUseCase,
    appInfoProvider: AppInfoProvider,
    public val assetsUseCase: AssetsUseCase,
    platformTimeOffsetUseCase: PlatformTimeOffsetUseCase
) : BaseUseCase(), ActiveDealsUseCase, I01 {
    public val dealsActiveWinPercentUseCase: DealsActiveWinPercentUseCase = dealsActiveWinPercentUseCase
    public val dealsActiveManualClosePercentUseCase: DealsActiveManualClosePercentUseCase = dealsActiveManualClosePercentUseCase
    public val dealsActiveIsClosableUseCase: DealsActiveIsClosableUseCase = dealsActiveIsClosableUseCase
    public val tradingWebSocketUseCaseBase: TradingWebSocketUseCaseBase = tradingWebSocketUseCaseBase
    public val uuidGeneratorUseCase: UuidGeneratorUseCase = uuidGeneratorUseCase

    public val isLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Same object as isLoading under a second name, so a write through either one is seen through
     * both.
     */
    public val loadingFlow: MutableStateFlow<Boolean> = isLoading

    /**
     * Built during construction, so each getCurrent call and the timeOffset read happen before any
     * method runs; the last argument is a successful empty list.
     */
    public val activeDeals = q01.r1(
        Uu0.a(
            TransformedFlow(Uu0.e(tradingWebSocketUseCaseBase.messages), 13),
            selectedAccountFlow(selectedAccountUseCase),
            dealsActiveWinPercentUseCase.getCurrent(),
            dealsActiveManualClosePercentUseCase.getCurrent(),
            dealsActiveIsClosableUseCase.getCurrent(),
            platformTimeOffsetUseCase.timeOffset,
            ActiveDealsCombiner(this, null)
        ),
        scope,
        th2.a,
        Result.success(emptyList<ActiveDeal>())
    )

    /**
     * Keeps only deals whose accountId equals account.id and drops any whose asset lookup returns
     * null; the other lists are matched by dealId, and the first match wins when there are
     * duplicates.
     */
    public suspend fun mapActiveDeals(
        deals: ArrayList<DealDto>,
        account: TradingAccount,
        winPercents: List<WinPercent>,
        manualClosePercents: List<ManualClosePercent>,
        closableDeals: List<ClosableDeal>,
        timeOffset: Long
    ): List<ActiveDeal> = deals.filter { it.accountId == account.id }.mapNotNull { deal ->
        val asset = assetsUseCase.getAsset(deal.assetId) ?: return@mapNotNull null

        val openTime = XQ0.a(deal.openTime)
        val closeTime = deal.closeTime?.let { XQ0.a(it) }
        val currency = account.info.limits.currency
        // Any direction other than exactly "up" becomes PUT_DOWN.
        val direction = if (deal.direction == "up") DealDirection.CALL_UP else DealDirection.PUT_DOWN
        // Integer division: 300 gives 5 and FIVE_MIN, 900 gives FIFTEEN_MIN, 359 still gives 5,
        // and any other quotient, such as 2, falls back to ONE_MIN.
        val minutes = deal.duration / 60
        val duration = when (minutes) {
            5L -> DealDuration.FIVE_MIN
            15L -> DealDuration.FIFTEEN_MIN
            else -> DealDuration.ONE_MIN
        }
        val amount = deal.amount
        val payout = deal.payout
        // A deal with no win-percent entry gets 0.0.
        val winPercent = winPercents.firstOrNull { it.dealId == deal.id }?.percent ?: 0.0
        val manualClosePercent = manualClosePercents.firstOrNull { it.dealId == deal.id }
        // The deal amount times the matched percent, for example 100.0 × 0.8 = 80.0; it is 0.0
        // when no entry matches.
        val manualCloseAmount = if (manualClosePercent != null) deal.amount * manualClosePercent.percent else 0.0
        val closable = closableDeals.firstOrNull { it.dealId == deal.id }
        // The last flag is true only if the closable list has an entry for this deal.
        val closeInfo = DealCloseInfo(timeOffset, winPercent, manualCloseAmount, closable != null)

        // Robot deals map their strategy and indicator strings. Either may be null, but an
        // unrecognised non-null string throws IllegalStateException out of the whole mapping.
        val strategy: DealStrategy = if (deal.robot != null) {
            val strategyType = when (deal.strategy) {
                null -> null
                "OPTIMAL" -> StrategyType.Optimal
                "CONSERVATIVE" -> StrategyType.Conservative
                "FIXED" -> StrategyType.FixedAmount
                "AGGRESSIVE" -> StrategyType.Aggressive
                else -> throw IllegalStateException("unknown strategy")
            }
            val indicator: Indicator? = when (deal.indicator) {
                null -> null
                "SUMMARY" -> SummaryIndicator
                "CLOSE_PRICE" -> ClosePriceIndicator
                "CCI" -> CciIndicator
                "RSI" -> RsiIndicator
                "MACD" -> MacdIndicator
                "STOCH" -> StochIndicator
                "BBANDS" -> BbandsIndicator
                else -> throw IllegalStateException("unknown indicator")
            }
            RobotStrategy(strategyType, indicator)
        } else {
            NoStrategy
        }

        ActiveDeal(
            openTime,
            closeTime,
            asset,
            currency,
            direction,
            duration,
            amount,
            payout,
            closeInfo,
            strategy,
            deal.id
        )
    }

    /**
     * Sends an ActiveDealsRequest with a newly generated id and waits up to 30 seconds for an
     * ActiveDealsResponse, but only if the send succeeded. The returned list comes from
     * awaitActiveDeals, not from that response.
     */
    override suspend fun refreshDeals(): Result<List<ActiveDeal>> {
        isLoading.value = true
        tradingWebSocketUseCaseBase.send(ActiveDealsRequest(uuidGeneratorUseCase.generate()))
            .mapCatching {
                tradingWebSocketUseCaseBase.awaitMessage(ActiveDealsResponse::class, 30.seconds, null)
            }
        val result = awaitActiveDeals(this)
        isLoading.value = false
        return result
    }

    /**
     * Returns the flow built at construction, so every caller observes the same stream.
     */
    public override fun observeDeals(): Ft0<Result<List<ActiveDeal>>> = activeDeals

    override fun getKoin(): Koin {
        return We1.K()
    }
}
