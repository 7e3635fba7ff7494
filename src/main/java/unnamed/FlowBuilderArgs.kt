/*
 * Packs a case index and two untyped values into one callable. invoke picks a branch by caseIdx
 * and casts first and second to the types that branch expects. Depending on the branch, it builds
 * a log message, forwards an event or action to a handler, rewrites a navigator's back stack, or
 * maps a trading socket response into a domain object. Each branch depends on its own pairing of
 * argument types, so a mismatched pairing fails with ClassCastException only when invoke runs.
 * Branches that exist only for their side effects end in Unit so the callable still returns a
 * value.
 */
package unnamed

import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import org.koin.core.Koin

internal class FlowBuilderArgs(
    private val caseIdx: Int,
    private val first: Any?,
    private val second: Any?
) : () -> Any? {
    /**
     * Any index not listed below, including negatives and anything above 28, reaches the final
     * else branch, which expects a TradeResponseMapper and a RobotStoppedResponse.
     */
    override fun invoke(): Any? =
        when (caseIdx) {
            0 -> {
                // The casts here are to nullable types, so null inputs pass through into the text:
                // a null error and a null request give "onReceivedError: null (null)".
                val error = first as WebResourceError?
                val description = error?.description
                val url: Uri? = (second as WebResourceRequest?)?.url
                "onReceivedError: $description ($url)"
            }

            1 -> {
                // Despite the name, this is the HTTP response, and only its status code is used: a
                // 404 on a request to some URL gives "onReceivedHttpError: 404 (<url>)".
                val error = first as WebResourceResponse?
                val statusCode = error?.statusCode
                val url: Uri? = (second as WebResourceRequest?)?.url
                "onReceivedHttpError: $statusCode ($url)"
            }

            2 -> {
                // The state holder's current value must be a StepState. A first step sends
                // FirstStepEvent, a second step sends SecondStepEvent, and a third step sends
                // nothing.
                val state = (second as ValueState<*>).value as StepState
                val sink: EventSink = first as StepViewModel
                when (state) {
                    is FirstStep -> sink.send(FirstStepEvent)
                    is SecondStep -> sink.send(SecondStepEvent)
                    is ThirdStep -> Unit
                }
                // An explicit Unit keeps this branch's value independent of what send returns.
                Unit
            }

            3 -> {
                "Identify: name = ${(first as IdentifiedUser).getName()}, params = ${second as String}"
            }

            // The item is wrapped in SelectItem before it reaches the screen's action handler.
            4 -> {
                (first as ScreenActions).onAction(SelectItem(second as ItemData))
                Unit
            }

            5 -> {
                val request = second as NavigationRequest
                val navigator = first as Navigator
                val destination = request.destination
                // The value Koin.b produces for this scope and destination is offered to
                // screenQueue before showScreen runs, so it is already queued when the screen is
                // shown.
                navigator.screenQueue.offer(Koin.b(navigator.scope, destination))
                showScreen(navigator, destination, ScreenTransition.None, 2)
                Unit
            }

            // Builds a key from the holder and the currently selected currency, so a different
            // selection gives a different key.
            6 ->
                ViewModelKey(
                    first as CurrencyHolder,
                    (second as CurrencySelection).selectedCurrency
                )

            7 -> {
                (first as Function0<*>).invoke()
                releaseFocus(second as FocusHandle)
                Unit
            }

            8 -> {
                // This is the reverse of case 7: focus is released first, and then the close
                // action is sent.
                releaseFocus(first as FocusHandle)
                (second as ScreenActions).onAction(CloseAction)
                Unit
            }

            9 -> {
                val list = first as ArrayList<ScreenEntry>
                val navigator = second as Navigator
                // The current top entry is popped first. Every screen in list, plus the popped
                // screen, is then removed from entryStore once. distinct stops a screen that is
                // both listed and popped from being removed twice: list [A, B] with popped B
                // removes A and B once each.
                for (entry in (list + navigator.backStack.removeLast().screen).distinct()) {
                    (navigator.entryStore as EntryStore).remove(entry)
                }
                val backStack = navigator.backStack
                // This drops every remaining entry whose screen was in list, wherever it sits in
                // the stack.
                backStack.removeAll { it.screen in list }
                // last() throws NoSuchElementException if the removals left the stack empty. The
                // entry is taken here and removed next so it can be re-added with a new
                // transition.
                val top = backStack.last()
                backStack.removeLast()
                // The non-null assertion throws if the current entry's state holds null, and the
                // cast requires a BackStackEntry.
                val current = navigator.currentEntry.state.value!! as BackStackEntry
                val transition = current.returnTransition
                // Forward transitions are swapped for their backward counterparts.
                val reversed = when (transition) {
                    // Pop-style transitions, None and Instant are already backward-facing or
                    // neutral, so they are kept as they are.
                    ScreenTransition.PopScale,
                    ScreenTransition.None,
                    ScreenTransition.Instant,
                    ScreenTransition.PopFade,
                    ScreenTransition.PopSlide -> transition

                    // Each push transition maps to its matching pop, for example PushFade becomes
                    // PopFade; any value not listed throws NoWhenBranchMatchedException.
                    ScreenTransition.PushSlide -> ScreenTransition.PopSlide
                    ScreenTransition.PushFade -> ScreenTransition.PopFade
                    ScreenTransition.PushScale -> ScreenTransition.PopScale
                    else -> throw NoWhenBranchMatchedException()
                }
                // The popped top screen goes back on the end of the stack with the reversed
                // transition and keeps its own returnTransition. With no trailing Unit, this
                // branch yields the result of add.
                backStack.add(BackStackEntry(top.screen, reversed, top.returnTransition))
            }

            10 -> {
                // The branch returns whatever Log_info returns for this tag and throwable.
                Log_info(first as String, second as Throwable)
            }

            11 -> Result.Saveok(first as SaveTarget, second as SaveDetails)
            12 -> "'${(first as FetchTarget).getDisplayName()}' fetched successfully: ${(second as FetchResult).getSummary()}"
            // The throwable is interpolated through its toString, so the message shows its class
            // and message, not a stack trace.
            13 -> "Error occurred on '${(first as FetchTarget).getDisplayName()}' fetch: ${second as Throwable}"
            14 -> "Fetching '${(first as FetchTarget).getDisplayName()}' for uid '${second as String}'"
            15 -> {
                // Editing ends with the email currently held in the form state.
                val endEdit = EndEdit((second as EmailFormState).email)
                (first as EmailFormViewModel).onEvent(endEdit)
                Unit
            }

            16 -> {
                // Sends the opposite of the current enabled flag: settings with enabled = true
                // produce SetEnabled(false).
                val value = SetEnabled(!((second as ValueState<*>).value as ToggleScreenState).getSettings().enabled)
                (first as ToggleActions).onAction(value)
                Unit
            }

            17 -> {
                // If the robot state uses a profit-and-loss limit, the ProfitAndLossLimit settings
                // type is chosen; otherwise RiskManagement is chosen.
                val intent =
                    if (usesProfitAndLossLimit((second as ValueState<*>).value as RobotState)) {
                        SelectSettingType(RobotSettingType.ProfitAndLossLimit)
                    } else {
                        SelectSettingType(RobotSettingType.RiskManagement)
                    }
                (first as RobotSettingsActions).handleAction(intent)
                Unit
            }

            // A key missing from byKey gives an empty list. If no entry matches second, it is
            // null, and both nulls are passed on to valueOrZero.
            18 -> {
                (LookupTables.byKey[first as String] as List<TableEntry>?)
                    .orEmpty()
                    .firstOrNull { it.key == second as String }
                    .let { NumberPair(valueOrZero(it?.first), valueOrZero(it?.second)) }
            }

            // The || short-circuits, so when the source reports availability, the state value is
            // never read or cast.
            19 -> {
                (first as FlowSource2).availability.isAvailable() ||
                    (second as ValueState<*>).value as Boolean
            }

            // The handler is called directly as a function with the access state.
            20 -> {
                (first as MultiActionHandler)(second as AccessState)
                Unit
            }

            21 -> {
                // The response is logged against DealUpdate before mapping, so it is logged even
                // if a later getter throws.
                val logger = first as TradeResponseMapper
                logger.logResponse(DealUpdate::class)
                val response = second as DealUpdateResponse
                val data = response.getPayload()
                // The deal fields come from the payload, and the event comes from the enclosing
                // response.
                DealUpdate(
                    data.getDealId(),
                    response.getEvent(),
                    data.getState(),
                    data.getInstrument(),
                    data.getSymbol(),
                )
            }

            22 -> {
                // Only the null path logs, against LastBetResult, before returning NoLastBet.
                val payload = (first as BetLastResponse).getPayload().getBet()
                if (payload == null) {
                    (second as TradeResponseMapper).logResponse(LastBetResult::class)
                    NoLastBet
                } else {
                    // When finishedAt is absent, it is derived from the start time plus the
                    // duration in seconds: createdAt 1_000_000 with duration 60 gives 1_060_000. A
                    // non-null result sets the settled flag, and a null platform id becomes an
                    // empty string.
                    LastBet(
                        payload.getAssetId(),
                        payload.getAmount(),
                        payload.getProfit(),
                        payload.getDirection().toCallDirection(),
                        payload.getDuration().toDurationEnum(),
                        payload.getCreatedAt(),
                        payload.getFinishedAt()
                            ?: (payload.getCreatedAt() +
                                payload.getDuration().toDuration(DurationUnit.SECONDS).inWholeMilliseconds),
                        payload.getResult() != null,
                        payload.getAccountId(),
                        payload.getRobotId(),
                        payload.getPlatformId().orEmpty()
                    )
                }
            }

            23 -> {
                val logger = first as TradeResponseMapper
                logger.logResponse(OpenDeals::class)
                // The response is logged against OpenDeals before its payload is read.
                val data = (second as OpenDealsResponse).getPayload()
                OpenDeals(
                    data.getRequestId(),
                    data.getDeals().mapNotNull {
                        // Closed deals are dropped and the order is kept: three deals with one
                        // closed yield two OpenDeal values.
                        if (it.isClosed()) {
                            null
                        } else {
                            OpenDeal(
                                it.getCreatedAt(),
                                it.getAssetId(),
                                it.getProfit(),
                                logger.toBetKind(it),
                                it.getAmount()
                            )
                        }
                    },
                )
            }

            24 -> {
                // The robot may be null. The safe call makes getStatus() null in that case, and
                // Kotlin's nullable equals is then false against any non-null code, so a missing
                // robot falls through to the null check below.
                val robot = (first as RobotStatusResponse).getPayload().getRobot()

                when {
                    robot?.getStatus()
                        .equals(RobotStatus.ACTIVE.getCode())
                    -> {
                        (second as TradeResponseMapper).logResponse(RobotActiveState::class)
                        RobotActiveState(
                            robot!!.getId(),
                            robot.getSettings().getAssetId(),
                            robot.getProfit(),
                            robot.getSettings().getAssetName(),
                            robot.getSettings().getAmount(),
                            when (robot.getSettings().getStrategy()) {
                                // Strategy codes map one-to-one to BetStrategy values; any other
                                // code throws IllegalStateException.
                                StrategyCode.FIXED.getCode()
                                -> BetStrategy.FixedAmount

                                StrategyCode.CONSERVATIVE.getCode()
                                -> BetStrategy.Conservative

                                StrategyCode.OPTIMAL.getCode()
                                -> BetStrategy.Optimal

                                StrategyCode.AGGRESSIVE.getCode()
                                -> BetStrategy.Aggressive

                                else
                                -> error("unknown strategy")
                            },
                            when (robot.getSettings().getIndicator()) {
                                // Indicator codes map the same way; an unrecognised indicator also
                                // throws IllegalStateException.
                                IndicatorCode.MACD.getCode()
                                -> MacdIndicator

                                IndicatorCode.STOCH.getCode()
                                -> StochIndicator

                                IndicatorCode.BBANDS.getCode()
                                -> BollingerBandsIndicator

                                IndicatorCode.RSI.getCode()
                                -> RsiIndicator

                                IndicatorCode.CCI.getCode()
                                -> CciIndicator

                                IndicatorCode.CLOSE_PRICE.getCode()
                                -> ClosePriceIndicator

                                IndicatorCode.SUMMARY.getCode()
                                -> SummaryIndicator

                                else
                                -> error("unknown indicator")
                            },
                            robot.getSettings().isRepeatEnabled(),
                            robot.getSettings().isReverseEnabled(),
                            robot.getSettings().getMaxBets(),
                            robot.getSettings().getStopLoss(),
                            robot.getSettings().getTakeProfitEnabled(),
                        )
                    }

                    robot?.getStatus()
                        .equals(RobotStatus.INACTIVE.getCode())
                    -> {
                        (second as TradeResponseMapper).logResponse(RobotInactiveState::class)
                        RobotInactiveState(robot!!.toStopReason())
                    }

                    robot?.getStatus()
                        .equals(RobotStatus.ERROR.getCode())
                    -> {
                        // An ERROR status gives ErrorState only when the stop reason is flagged as
                        // an error; otherwise it is treated as inactive.
                        if (robot!!.getStopReasonIsError()) {
                            (second as TradeResponseMapper).logResponse(ErrorState::class)
                            ErrorState(robot.getError())
                        } else {
                            (second as TradeResponseMapper).logResponse(RobotInactiveState::class)
                            RobotInactiveState(robot.toStopReason())
                        }
                    }

                    // This is checked after the status branches, which a null robot never matches.
                    robot == null
                    -> {
                        (second as TradeResponseMapper).logResponse(NoRobotState::class)
                        NoRobotState
                    }

                    else
                    -> ErrorState("unknown robot status")
                }
            }

            25 -> {
                val logger = first as TradeResponseMapper
                // This filters closed deals like case 23 but carries no request id.
                logger.logResponse(GetDealsActiveResponse2::class)
                val response = second as GetDealsActiveResponse
                GetDealsActiveResponse2(response.getPayload().getDeals().mapNotNull {
                    if (it.isClosed()) {
                        null
                    } else {
                        ActiveDeal(
                            it.getCreatedAt(),
                            it.getAssetId(),
                            it.getProfit(),
                            logger.toBetKind(it),
                            it.getAmount()
                        )
                    }
                })
            }

            26 -> {
                // Every mapped field comes from the payload's bet, fetched again for each
                // argument.
                val payload = (first as BetClosedResponse).getPayload()
                (second as TradeResponseMapper).logResponse(ClosedBet::class)

                ClosedBet(
                    payload.getBet().getAssetId(),
                    payload.getBet().getAmount(),
                    payload.getBet().getProfit(),
                    payload.getBet().getDirection().toCallDirection(),
                    payload.getBet().getDuration().toDurationEnum(),
                    payload.getBet().getRobotId(),
                    payload.getBet().getStatus(),
                    payload.getBet().getStrategy(),
                    payload.getBet().getIndicator(),
                    payload.getBet().getAccountId(),
                )
            }

            27 -> {
                val response = first as ProxyWsResponse
                // The resulting state depends on whether the instrument is reported as active or
                // OTC.
                when (response.getPayload().getStatus()) {
                    InstrumentStatus.Active -> {
                        (second as TradeResponseMapper).logResponse(InstrumentActive::class)
                        InstrumentActive(response.getPayload().getInstrument())
                    }

                    InstrumentStatus.Otc -> {
                        (second as TradeResponseMapper).logResponse(InstrumentOtc::class)
                        InstrumentOtc(response.getPayload().getInstrument())
                    }
                }
            }

            28 -> {
                (first as TradeResponseMapper).logResponse(NewBet::class)
                val response = second as BetNewResponse
                // Only the bet amount is kept.
                NewBet(response.getPayload().getBet().getAmount())
            }

            else -> {
                (first as TradeResponseMapper).logResponse(RobotStopped::class)
                // The stop reason is derived from the robot in the payload.
                RobotStopped((second as RobotStoppedResponse).getPayload().getRobot().toStopReason())
            }
        }
}
