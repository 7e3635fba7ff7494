/*
 * Converts each kind of request holder into a TradingRequest. Every branch builds a payload for
 * its own type, then wraps it in TradingRequestData together with the holder's type, data and ts.
 * The when is used as a value without an else, so its branches must cover every ValueHolder
 * subtype the compiler knows of.
 */
package unnamed

object IndicatorConfigMapper {
    fun map(from: ValueHolder) = when (from) {
        is AlarmRobotRequest -> {
            // Alarm robot fields are copied one to one into the payload, with no conversion.
            val extraArgs = AlarmRobotPayload(
                alarmType = from.alarmType,
                warmUpEpochs = from.warmUpEpochs,
                coolDownEpochs = from.coolDownEpochs,
                fastFps = from.fastFps,
                slowFps = from.slowFps,
                fasterFps = from.fasterFps,
                normalFps = from.normalFps,
                maxNumberOfCcatus = from.maxNumberOfCcatus
            )

            // from.data becomes the order id both here and in the outer request, so the two ids
            // always match.
            val payload = TradingRequestData(
                type = from.type,
                orderId = from.data,
                ts = from.ts,
                payload = extraArgs
            )

            TradingRequest(
                orderId = from.data,
                tradingRequestData = payload
            )
        }

        is IndicatorRobotRequest -> {
            // Unlike the alarm branch, this one converts the timeframe, the risk level and the
            // indicator subtype into their wire values. Both summary indicator types share the
            // SUMMARY topic.
            val extraArgs = IndicatorRobotPayload(
                warmUpEpochs = from.warmUpEpochs,
                coolDownEpochs = from.coolDownEpochs,
                period = when (from.timeframe) {
                    // Each Timeframe maps to the CandlePeriod of the same name. A new Timeframe
                    // constant stops compilation here until it gets its own case.
                    Timeframe.ONE_MINUTE -> CandlePeriod.ONE_MINUTE.value
                    Timeframe.FIVE_MINUTES -> CandlePeriod.FIVE_MINUTES.value
                    Timeframe.FIFTEEN_MINUTES -> CandlePeriod.FIFTEEN_MINUTES.value
                },
                sensitivity = from.sensitivity,
                slowFps = from.slowFps,
                cfgSetting = when (from.riskLevel) {
                    // RiskLevel maps by name to a RiskProfile value, which is stored as
                    // cfgSetting. This is also exhaustive, so a new level needs a case here.
                    RiskLevel.FIXED -> RiskProfile.FIXED.value
                    RiskLevel.CONSERVATIVE -> RiskProfile.CONSERVATIVE.value
                    RiskLevel.OPTIMAL -> RiskProfile.OPTIMAL.value
                    RiskLevel.AGGRESSIVE -> RiskProfile.AGGRESSIVE.value
                },
                tickTopic = when (from.indicator) {
                    is MacdIndicator -> IndicatorKind.MACD.value
                    is StochIndicator -> IndicatorKind.STOCH.value
                    is BollingerBandsIndicator -> IndicatorKind.BBANDS.value
                    is RsiIndicator -> IndicatorKind.RSI.value
                    is CciIndicator -> IndicatorKind.CCI.value
                    is ClosePriceIndicator -> IndicatorKind.CLOSE_PRICE.value
                    is SummaryIndicator, is ExtendedSummaryIndicator -> IndicatorKind.SUMMARY.value
                },
                tt = from.tt,
                fasterFps = from.fasterFps,
                currencyCode = from.currencyCode,
                cciPeriod = from.cciPeriod,
                stochPeriod = from.stochPeriod
            )
            // This envelope is the same in every branch; only the payload differs.
            val payload = TradingRequestData(
                type = from.type,
                orderId = from.data,
                ts = from.ts,
                payload = extraArgs
            )

            TradingRequest(
                orderId = from.data,
                tradingRequestData = payload
            )
        }

        is StopRobotCommand -> {
            // Stop commands carry only the deleteConfiguration flag.
            val extraArgs = StopRobotPayload(
                deleteConfiguration = from.deleteConfiguration
            )

            val payload = TradingRequestData(
                type = from.type,
                orderId = from.data,
                ts = from.ts,
                payload = extraArgs
            )

            TradingRequest(
                orderId = from.data,
                tradingRequestData = payload
            )
        }

        is SimpleTradingRequest -> {
            // SimpleTradingPayload is referenced without being constructed, so every simple
            // request shares the same payload value.
            val extraArgs = SimpleTradingPayload

            val payload = TradingRequestData(
                type = from.type,
                orderId = from.data,
                ts = from.ts,
                payload = extraArgs
            )

            TradingRequest(
                orderId = from.data,
                tradingRequestData = payload
            )
        }

        is GetDealsHistoryRequest -> {
            // History requests pass their count and retrospection limits through unchanged.
            val extraArgs = GetDealsHistoryPayload(
                maxCount = from.maxCount,
                maxRetrospection = from.maxRetrospection
            )

            val payload = TradingRequestData(
                type = from.type,
                orderId = from.data,
                ts = from.ts,
                payload = extraArgs
            )

            TradingRequest(
                orderId = from.data,
                tradingRequestData = payload
            )
        }

        is GetDealsActiveRequest -> {
            // Like the simple branch, this uses the shared GetDealsActivePayload rather than
            // building one per request.
            val extraArgs = GetDealsActivePayload

            val payload = TradingRequestData(
                type = from.type,
                orderId = from.data,
                ts = from.ts,
                payload = extraArgs
            )

            TradingRequest(
                orderId = from.data,
                tradingRequestData = payload
            )
        }

        is SettingsRequest -> {
            // Sensitivity and cfgSetting are copied as they are, whereas the indicator branch
            // derives cfgSetting from RiskLevel.
            val extraArgs = SettingsPayload(
                sensitivity = from.sensitivity,
                cfgSetting = from.cfgSetting
            )

            val payload = TradingRequestData(
                type = from.type,
                orderId = from.data,
                ts = from.ts,
                payload = extraArgs
            )

            TradingRequest(
                orderId = from.data,
                tradingRequestData = payload
            )
        }

    }
}
