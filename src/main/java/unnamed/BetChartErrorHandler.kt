/*
 * Handles chart errors on the main dispatcher. It logs the error codes. When a reload code appears
 * and the reload limit is not yet hit, it sends a reload action down the chain and requests a
 * state change.
 */
package unnamed

import kotlinx.coroutines.Dispatchers

class BetChartErrorHandler(
    private val hitMaxReloadCount: BetChartHitMaxReloadCountProjection,
    private val betChartOnReloadChain: BetChartReloadChain
) : ErrorHandler<BetChartError>(Dispatchers.Main, BetChartError::class) {
    override suspend fun handle(event: BetChartError) {
        Logger.log("BetChartErrorHandlerImpl") { "BetChartError ${event.errors.joinToString()}" }
        // Error codes after which the chart is reloaded
        val reloadCodes = arrayOf(408, 404, -2)
        // For example, errors [500, 404] match 404 and trigger a reload, while [500] alone is only
        // logged.
        if (event.errors.any { it in reloadCodes } && !hitMaxReloadCount.isMaxCountHit.value) {
            betChartOnReloadChain.process(ReloadAction)
            changeStateTo(StateChange(29))
        }
    }
}
