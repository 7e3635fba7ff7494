/*
 * Sends an order command for the selected account and reports, as a Result, whether a response
 * arrived within ten seconds.
 */
package unnamed

import kotlin.time.Duration.Companion.seconds

public class TradingOrderUseCase(
    private val tradingWebSocketUseCase: RobotLocalCache,
    private val uuidGeneratorUseCase: UuidGeneratorUseCase,
    private val selectedAccountUseCase: SelectedAccountUseCase
) : BaseAuthFlow(), AccountStore {
    public suspend fun sendWithTimeout(id: String): Result<Unit> {
        val activated: Activated?
        try {
            // Any throw while building or sending, such as a non-numeric id failing toLong,
            // becomes a failed Result, and no wait happens.
            val sendOrderCommand: SendOrderCommand = SendOrderCommand(
                (uuidGeneratorUseCase as RobotNotifier).generate(),
                (FlowCalls.awaitFirst(AppUtils.selectedAccount(selectedAccountUseCase)) as Account2).details.id,
                id.toLong()
            )

            RobotLocalCache.sendWithDefaultTimeout(tradingWebSocketUseCase, sendOrderCommand)

        } catch (e: Throwable) {
            return Result.failure<Unit>(e)
        }

        // A null result means the ten-second wait ran out, which yields OrderTimeoutException.
        // Errors from the wait itself are not caught here.
        activated = TimeoutUtils.runWithTimeoutOrNull(
            DelayUtils.toDelayMillis(10.seconds),
            OrderResponseWaiter(this, null)
        ) as Activated?
        return when {
            activated != null -> Result.success(Unit)
            else -> Result.failure(OrderTimeoutException())
        }
    }
}
