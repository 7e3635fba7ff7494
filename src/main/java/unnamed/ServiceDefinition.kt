/*
 * Builds one object per index: indices 0 to 27 create feature or session objects, and 28 and above
 * compute an integer offset from a size. Most branches ignore both arguments. Index 15 treats the
 * first argument as a Koin Scope and resolves its three dependencies from it. Index 24 configures
 * the feature before returning it. The last two branches cast the first argument to Number, and
 * index 28 also casts the second to LayoutDirection.
 */
package unnamed

import androidx.compose.ui.unit.LayoutDirection
import kotlin.jvm.internal.Lambda
import kotlin.math.roundToInt
import org.koin.core.scope.Scope

/**
 * Shared body of several `single` definitions and horizontal alignment lambdas;
 * [index] selects which one runs.
 */
public class ServiceDefinition : Lambda<Any>, (Any?, Any?) -> Any {
    public val index: Int

    /**
     * The default arity of 2 matches the two parameters of invoke.
     */
    public constructor(index: Int) : super(2) {
        this.index = index
    }

    /**
     * The arity only goes to the Lambda base; the branch that runs still depends on index alone.
     */
    public constructor(arity: Int, index: Int) : super(arity) {
        this.index = index
    }

    override fun invoke(p1: Any?, p2: Any?): Any = when (index) {
        0 -> RobotAccountFeature("RobotAccount")
        1 -> RobotAmountFeature("RobotAmount")
        2 -> RobotAssetsFeature("RobotAssets")
        3 -> RobotCurrentInvestmentFeature("RobotCurrentInvestment")
        4 -> RobotControlsFeature()
        5 -> RobotDurationFeature("RobotDuration")
        6 -> RobotFooterFeature("RobotFooter")
        7 -> RobotIndicatorFeature("RobotIndicator")
        8 -> RobotIndicatorSelectionFeature("RobotIndicatorSelection")
        9 -> RobotProfitLimitFeature("RobotProfitLimit")
        10 -> RobotProfitLossLimitFeature("RobotProfitLossLimit")
        11 -> RobotStrategyFeature("RobotStrategy")
        12 -> RobotBetChartScreenFeature("RobotBetChartScreen")
        13 -> PlatformFeature("Platform")
        14 -> ChatFeature("Chat")
        15 -> {
            // The cast throws if the first argument is not a Scope. Each get resolves a definition
            // with no qualifier and no parameters, in the order the ChatSessionManager constructor
            // takes them.
            val scope = p1 as Scope
            val repository = scope.get<ChatRepository>(ChatRepository::class, null, null)
            val socketClient = scope.get<ChatSocketClient>(ChatSocketClient::class, null, null)
            val dispatchers = scope.get<DispatcherProvider>(DispatcherProvider::class, null, null)
            ChatSessionManager(repository, socketClient, dispatchers)
        }
        16 -> ReRegistrationFeature("ReRegistration")
        17 -> DepositFeature("Deposit")
        18 -> WithdrawFeature("Withdraw")
        19 -> DealsFeature("Deals")
        20 -> TradeHistoryFeature()
        21 -> CashbackFeature()
        22 -> LanguageFeature()
        23 -> ProfileFeature()
        24 -> {
            val feature = OnBoardingSlidesFeature("OnBoardingSlides")
            // The provider is assigned before the feature is returned, so callers never see it
            // unset.
            feature.slidesProvider = SlideLambdas(26)
            feature
        }
        25 -> SupportFeature()
        26 -> AccountFeature("Account")
        27 -> ActivationFeature("Activation")
        28 -> {
            // Both arms of the conditional give 0 (0.0f * -1 is -0.0f), so the factor is 1 in
            // either direction and the result is half the size, rounded. For example, size 7 gives
            // 3.5, which rounds to 4.
            val size = (p1 as Number).toInt()
            ((1 + (if ((p2 as LayoutDirection) != LayoutDirection.Ltr) 0.0f * -1 else 0.0f)) * ((size + 0) / 2.0f)).roundToInt()
        }
        else -> {
            // The factor 1 + -1.0f is 0, so any size yields 0; the second argument is never read.
            val size = (p1 as Number).toInt()
            ((1 + -1.0f) * ((size + 0) / 2.0f)).roundToInt()
        }
    }
}
