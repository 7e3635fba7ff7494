/*
 * Routes every value a flow emits to one of twenty handlers, picked by the integer kind fixed at
 * construction. emit casts both the stored target and the incoming value to the types that kind
 * expects. So kind, target and value type must be paired correctly, or emit throws
 * ClassCastException at run time. Kinds outside 0 to 19 take the fallback path, which writes the
 * value as a Float into the target's state. Most branches forward the value to the target,
 * possibly mapped to an action, so the target owns the side effects.
 */
package unnamed

import com.fensanix.sdk.model.pojo.CustomData
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Routes each collected value to the handler selected by [kind], using [target] as the receiver.
 */
class DispatchingCollector(
    val target: Any,
    val kind: Int,
) : FlowCollector<Any> {

    /**
     * Builds the kind 0 collector, with the tracker as target so that emitted analytics events
     * reach its processEvent.
     */
    constructor(context: TrackingContext, tracker: AnalyticsTracker3) : this(tracker, 0)

    /**
     * Used by kind 9. Every handler in the registry whose key equals the deeplink's key gets the
     * params, so several matches all run and no match does nothing. Registry entries that are not
     * DeeplinkHandler are skipped.
     */
    suspend fun dispatchDeeplink(deeplink: Deeplink) {
        Logger.log(Logger.INSTANCE, "Deeplink data parsed with action ${deeplink.key.value}", "DEEPLINKS", 2)
        val owner = target as DeeplinkRegistry
        owner.handlers.filterIsInstance<DeeplinkHandler>().forEach { handler ->
            if (deeplink.key == handler.key) {
                handler.handle(deeplink.params)
            }
        }
    }

    override suspend fun emit(value: Any) {
        when (kind) {
            0 -> {
                val event = value as AnalyticsEvent3
                val owner = target as AnalyticsTracker3
                // A processing failure is caught and logged instead of ending the collection.
                // CancellationException is rethrown first so coroutine cancellation is not
                // mistaken for an ordinary failure. The success log runs only after processEvent
                // returns.
                val result = try {
                    owner.processEvent(event)
                    Logger.debug("AMPLITUDE_USE_CASE", AmplitudeLogMessage(event, 2), 1)
                    Result.success(Unit)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    Result.failure<Unit>(e)
                }
                if (result.isFailure) {
                    Logger.error(AmplitudeLogMessage(event, 3))
                }
            }
            1 -> {
                val event = value as DepositEvent
                val owner = target as DepositInteractor
                // Only the URL and deposit-display events become actions. The idle and done events
                // are deliberately ignored.
                when (event) {
                    is OpenUrlEvent -> owner.handle(OpenUrlAction(event.url))
                    is ShowDepositEvent -> owner.handle(ShowDepositAction(event.data))
                    DepositIdle, DepositDone -> Unit
                }
            }
            2 -> {
                val wasInitialized = value as Boolean
                // Whatever Boolean arrives, the debug state is set to false after logging. A
                // non-Boolean value still fails the cast.
                Logger.debug("[debug] AppsFlyer", LogMessageSupplier(15), 1)
                (target as AppsFlyerCoordinator).debugState.value = false
            }
            3 -> {
                val event = value as DialogEvent
                val owner = target as ConfigLoader
                // Forwards the event unchanged, suspending until the downstream collector accepts
                // it.
                owner.downstream.emit(event)
            }
            4 -> (target as ValueHolder<Any?>).emit(value as Boolean)
            5 -> {
                val event = value as NamedSupplier
                val owner = target as EventsViewModel
                // Each event type maps one-to-one onto its action posted to the use case.
                when (event) {
                    is FirstEvent -> owner.eventsUseCase.post(FirstAction)
                    is SecondEvent -> owner.eventsUseCase.post(SecondAction)
                    is ThirdEvent -> owner.eventsUseCase.post(ThirdAction)
                    is FourthEvent -> owner.eventsUseCase.post(FourthAction)
                    is FifthEvent -> owner.eventsUseCase.post(FifthAction)
                }
            }
            6 -> {
                val config = value as ChatSetupConfig
                try {
                    // Fields read directly from the config may be null. Entries built with
                    // toString() are never null, so they are always kept.
                    val rawFields = listOf(
                        ChatField.Email to config.email,
                        ChatField.Nickname to config.nickname,
                        ChatField.AppName to config.appName,
                        ChatField.AppVersion to config.appVersion,
                        ChatField.TokenId to config.deviceId,
                        ChatField.Activated to config.isActivated.toString(),
                        ChatField.Reg to config.isRegistered.toString(),
                        ChatField.PlatformId to config.platformId,
                        ChatField.FirebaseId to config.firebaseId,
                        ChatField.AdId to config.adId,
                        ChatField.StartDemo to config.didUserStartDemoTrading.toString(),
                        ChatField.PlatformName to config.platformName,
                        ChatField.SourceOs to config.sourceOs,
                        ChatField.Lang to config.languageCode,
                        ChatField.UserBalance to config.realBalance,
                        ChatField.Verified to config.isVerified.toString(),
                        ChatField.UserLookup to config.userLookupUrl.toString(),
                    )
                    // Pairs with a null value are dropped, so an absent field is missing from the
                    // map rather than present as null.
                    val chatFields = rawFields
                        .mapNotNull { (key, value) -> value?.let { key to it } }
                        .toMap()
                    (target as ChatSetupHolder).fieldsState.value = chatFields
                    // Only fields flagged sendAsCustomData are sent. The lookup URL alone also
                    // carries its value in the third argument, and every other field passes an
                    // empty string there.
                    val customData = chatFields
                        .filterKeys { it.sendAsCustomData }
                        .map { (key, fieldValue) ->
                            CustomData(
                                fieldValue.orEmpty(),
                                key.fieldName,
                                if (key == ChatField.UserLookup) fieldValue.toString() else "",
                                "",
                            )
                        }
                    // Any Exception from building or sending is swallowed. If sending fails, the
                    // field state set above stays updated anyway.
                    Logger2.send(customData)
                } catch (e: Exception) {
                    // Chat setup errors are ignored
                }
            }
            // The emitted value is used as the collector for the target's source flow, and this
            // suspends until that flow finishes.
            7 -> (target as EmitterHolder).source.collect(value)
            8 -> {
                value as Unit
                val source = target as CoroutineSource
                // Waits only when the source is not already in a terminal state, so a finished
                // source is not waited on.
                if (source.state.current() !is TerminalState) {
                    CoroutineSource.awaitCompletion(source, true)
                }
            }
            9 -> dispatchDeeplink(value as Deeplink)
            10 -> {
                val action = value as PayloadWrapper
                val owner = target as ActionList
                // Add-style actions store the action itself, while remove-style actions and
                // cancellation remove by the action's origin.
                when (action) {
                    is AddFavoriteAction -> owner.add(action)
                    is RemoveFavoriteAction -> owner.remove(action.origin)
                    is AddPinAction -> owner.add(action)
                    is RemovePinAction -> owner.remove(action.origin)
                    is ClearAction -> owner.add(action)
                    is RemoveAction -> owner.remove(action.origin)
                    is CancelEvent -> owner.remove(action.origin)
                }
            }
            11 -> {
                val event = value as PinEvent
                (target as FeatureGate).handle(event)
            }
            12 -> {
                value as DefaultInstance
                processPendingBatch(target as PendingBatch)
            }
            13 -> {
                // A failed Result or a null success gives a null user. A success holding another
                // type throws on the cast.
                val loaded = (value as Result<*>).getOrNull() as RobotUser?
                (target as UserHolder).user = loaded
            }
            14 -> {
                val event = value as Outcome
                val owner = target as ProfileViewModel
                // Only profile updates whose change was applied reach applyUpdate. A start error
                // posts its message as both fields of ResultState, and every other outcome is
                // ignored.
                when (event) {
                    is ProfileUpdate -> when (event.change) {
                        AppliedChange -> owner.applyUpdate(event)
                        is AppliedFieldChange -> owner.applyUpdate(event)
                        IgnoredChange, SkippedChange -> Unit
                        is AppliedValueChange -> owner.applyUpdate(event)
                        is LossLimit -> Unit
                        is ProfileModel -> Unit
                    }
                    is IdleOutcome -> Unit
                    is StartError -> owner.effects.post(ResultState(event.startError.message(), event.startError.message()))
                    is RunningItem, is SuccessOutcome -> Unit
                }
            }
            15 -> {
                val keys = value as List<IdItem>
                // Unwraps each item to its value and reports the whole list as one loading error.
                val inputKeys = keys.map { it.value }
                (target as Wallet).handle(OnLoadingError(inputKeys))
            }
            16 -> {
                val authHeader = value as AuthHeader
                (target as HeaderNames).authHeader.set(authHeader)
            }
            17 -> {
                val brush = target as ShimmerBrush
                val start = value as ColorValue
                // Comparing first means the shader is rebuilt only on a real change, so repeated
                // equal colours cost nothing.
                if (brush.startPoint != start) {
                    brush.startPoint = start
                    brush.updateShader()
                }
            }
            18 -> {
                val sink = target as FlowSink
                // true maps to the show action and false to the hide action.
                sink.send(if (value as Boolean) ViewActionShow else ViewActionHide)
            }
            19 -> {
                val action = value as WebAction
                val bridge = target as WebViewBridge
                // Reload runs as a script with no callback, while stop goes straight to the web
                // view.
                when (action) {
                    is ReloadAction -> bridge.evaluate("window.location.reload(true);", null)
                    is StopAction -> bridge.webView.stopLoading()
                    is EvaluateAction -> bridge.evaluate(action.script, action.callback)
                    is RegisterAction -> bridge.registerHandler(action.functionName, action.callback)
                }
            }
            else -> (target as FloatHolder).state.setValue((value as Number).toFloat())
        }
    }
}
