/*
 * Implements one FlowCollector whose emit step is chosen by an integer kind, so a single class
 * serves many flow operators: each branch casts the incoming value and the two stored objects to
 * the types that branch expects, then forwards, filters, maps, or acts on side state. In most
 * branches first is the downstream collector and second is a helper object. The casts only succeed
 * when kind, first and second were paired consistently at construction, which the secondary
 * constructors do for kinds 2, 12 and 10. Several branches keep state between calls through the
 * objects they were given, such as the seen set, the highlight layer's active list, or the
 * repository.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Flow collector whose behaviour is selected by [kind]; [first] and [second] hold the
 * objects that behaviour works on (usually the downstream collector and a helper).
 */
@Suppress("UNCHECKED_CAST")
public class FlowEmitter(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : FlowCollector<Any?> {

    /**
     * Builds a kind 2 emitter with the downstream collector as first and the repository as second;
     * the settings argument is not stored.
     */
    constructor(downstream: FlowCollector<Any?>, repository: ProfileRepository, settings: ProfileSettings) :
        this(2, downstream, repository)

    /**
     * Builds a kind 12 emitter that stores the transform as second; the state flow argument is not
     * stored.
     */
    constructor(downstream: FlowCollector<Any?>, state: MutableStateFlow<*>, transform: suspend (Any?) -> Any?) :
        this(12, downstream, transform)

    /**
     * Builds a kind 10 emitter; the argument order is swapped compared with the stored fields, so
     * the predicate ends up in second.
     */
    constructor(predicate: suspend (Any?) -> Boolean, downstream: FlowCollector<Any?>) :
        this(10, downstream, predicate)

    /**
     * Press interactions go straight to the ripple host, while hover, focus and drag interactions
     * are tracked in the layer's active list. The most recently added entry that is still present
     * decides the highlight. For example, a HoverStart on an empty list makes the list [hover],
     * and since current was null the layer animates to the hovered alpha with the default spec. A
     * later HoverEnd removes that start, which empties the list, so the layer fades out.
     */
    private fun handleInteraction(value: Any?) {
        val interaction = value as UserInteraction
        val host = first as RippleHost
        val scope = second as CoroutineScope
        if (interaction is PressStart) {
            host.addRipple(interaction, scope)
        } else if (interaction is PressEnd) {
            host.removeRipple(interaction.press)
        } else if (interaction is PressAbort) {
            host.removeRipple(interaction.press)
        } else {
            val layer = host.layer as HighlightLayer
            val isHover = interaction is HoverStart
            val active = layer.active as ArrayList<Any?>
            if (isHover) {
                active.add(interaction)
            } else if (interaction is HoverEnd) {
                active.remove(interaction.start)
            } else if (interaction is FocusGained) {
                active.add(interaction)
            } else if (interaction is FocusLost) {
                active.remove(interaction.gained)
            } else if (interaction is DragBegin) {
                active.add(interaction)
            } else if (interaction is DragEnd) {
                active.remove(interaction.begin)
            } else {
                // Any other interaction type returns here, before the list, the animation or
                // current are touched.
                if (interaction !is DragAbort) {
                    return
                }
                active.remove(interaction.begin)
            }
            val newest = active.lastOrNull() as UserInteraction?
            if (layer.current as UserInteraction? != newest) {
                if (newest != null) {
                    val alphas = layer.alphaState as AlphaHolder
                    // The target alpha is chosen by the incoming interaction, not by newest; a
                    // removal event falls through to 0.
                    val target = if (isHover) (alphas.value as HighlightAlpha).hovered
                    else if (interaction is FocusGained) (alphas.value as HighlightAlpha).focused
                    else if (interaction is DragBegin) (alphas.value as HighlightAlpha).dragged
                    else 0.0f
                    var spec = HighlightDefaults.spec
                    if (newest !is HoverStart) {
                        if (newest is FocusGained) {
                            spec = TweenAnimation(45, Easings.linear, 2)
                        } else if (newest is DragBegin) {
                            spec = TweenAnimation(45, Easings.linear, 2)
                        }
                    }
                    // The animation runs in its own coroutine, so current is updated on the next
                    // step without waiting for it to finish.
                    scope.launch { layer.animateAlphaTo(target, spec) }
                } else {
                    val previous = layer.current as UserInteraction?
                    val spec = if (previous !is HoverStart && previous !is FocusGained && previous is DragBegin)
                        TweenAnimation(150, Easings.linear, 2)
                    else HighlightDefaults.spec
                    scope.launch { layer.fadeOut(spec) }
                }
                layer.current = newest
            }
        }
    }

    /**
     * The flag is read for every value, so values arriving after it is set are dropped while
     * collection keeps going.
     */
    private suspend fun forwardUnlessClosed(value: Any?) {
        if (!(second as ShutdownFlag).isSet) {
            (first as FlowCollector<Any?>).emit(value)
        }
    }

    /**
     * The value is applied directly unless both the stored and the new duration are valid and
     * their units differ.
     */
    private suspend fun applyDuration(value: Any?) {
        val raw = (value as DurationValue).raw
        val repository = first as Repository4
        if ((repository.current() as DurationValue).isValid && DurationValue(raw).isValid &&
            (repository.current() as DurationValue).unit != DurationValue(raw).unit
        ) {
            // Switching units is animated instead of applied directly.
            (second as CoroutineScope).launch { repository.animateTo(raw) }
        } else {
            repository.update(DurationValue(raw))
        }
    }

    private suspend fun emitAuthHeader(value: Any?) {
        val settings = value as SettingsSnapshot
        (first as FlowCollector<Any?>).emit(AuthHeader(settings.get(AuthHeaderName.key) as String))
    }

    /**
     * The router receives the downstream collector itself and decides what, if anything, to emit
     * for the message.
     */
    private suspend fun routeMessage(value: Any?) {
        val message = value as IncomingMessage
        (second as MessageRouter).route(first as FlowCollector<Any?>, message)
    }

    /**
     * A failed input passes through unchanged, while an exception thrown by the mapper becomes a
     * failed Result instead of ending the flow.
     */
    private suspend fun mapConfig(value: Any?) {
        val result = (value as Result<Any?>).mapCatching { dto ->
            (second as ConfigRepository).mapper.map(dto as ConfigDto)
        }
        (first as FlowCollector<Any?>).emit(result)
    }

    private suspend fun acceptCode(value: Any?) {
        value as String
        // Every entered code is accepted.
        (first as FlowCollector<Any?>).emit(true)
    }

    /**
     * A ready state searches by user id and a device state searches by device id; any other state
     * emits a fixed text message instead of a link.
     */
    private suspend fun emitAnalyticsLink(value: Any?) {
        val state = value as AnalyticsState
        val link = if (state is AnalyticsReady) {
            "https://app.amplitude.com/analytics/sample-org/users?searchType=search&search=" + state.userId
        } else if (state is AnalyticsDevice) {
            "https://app.amplitude.com/analytics/sample-org/users?searchType=search&search=" + state.deviceId
        } else {
            "Amplitude is not initialized"
        }
        (first as FlowCollector<Any?>).emit(link)
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // A blank or whitespace-only string becomes a null name. The version is prefixed
                // with "v", so "2.3" becomes "v2.3", and a failed version lookup falls back to
                // "v1.0.0".
                val text = value as String
                val name = if (!text.isBlank()) text else null
                val version = ((second as AppInfoViewModel).versionInfo as VersionInfo).versionName
                    .map { "v$it" }
                    .getOrDefault("v1.0.0")
                (first as FlowCollector<Any?>).emit(AppInfo(name, version))
            }
            1 -> {
                // An empty incoming list is replaced by the repository's current items, so
                // downstream never receives an empty list while the repository holds items.
                val list = value as List<*>
                val items = list.ifEmpty {
                    ((second as ProfileViewModel).repository as ProfileRepository).items.value as List<*>
                }
                (first as FlowCollector<Any?>).emit(items)
            }
            2 -> {
                // Each story is marked loaded when its index appears as a key. For example, keys
                // {"images.stories.1"} with three stories mark only the second one.
                val keys = value as Set<*>
                val stories = (second as ProfileRepository).items.value as List<ItemMapper>
                val updated = stories.mapIndexed { index, item ->
                    item.copy(isLoaded = keys.contains("images.stories.$index"))
                }
                (first as FlowCollector<Any?>).emit(updated)
            }
            3 -> {
                val repository = second as FeedRepository
                // Any failure inside this block, such as an empty array, a missing "e" or "d" key,
                // a non-numeric "e", or a decoding error, becomes a failed Result rather than
                // ending the flow.
                val result = (value as Result<Any?>).mapCatching { raw ->
                    val obj = (raw as JsonElement).jsonArray[0].jsonObject
                    // The first array element's "e" field must parse to exactly 74, or the result
                    // is a failure.
                    if (obj.getValue("e").jsonPrimitive.content.toInt() != 74) {
                        throw IllegalArgumentException("Wrong e")
                    }
                    val json = JsonProvider.get()
                    val data = obj.getValue("d")
                    val filtered = repository.filterItems(
                        json.decodeFromJsonElement(ListSerializer(FeedItem.serializer()), data)
                    )
                    FeedItems(filtered.map { repository.toEntry(it) })
                }
                (first as FlowCollector<Any?>).emit(result)
            }
            4 -> {
                // Emits true when the trimmed text is shorter than six characters, so "  abc  "
                // yields true and "abcdef" yields false.
                val pass = value as String
                (first as FlowCollector<Any?>).emit(pass.trim().length < 6)
            }
            5 -> {
                val event = value as UiEvent
                val seen = first as MutableSet<Any?>
                // Events are deduplicated by key across the collector's lifetime. Only the first
                // event with a given key reaches the shared flow, and the seen set keeps growing
                // with each new key.
                if (seen.any { (it as UiEvent).key == event.key }) {
                    return
                }
                seen.add(event)
                (second as MutableSharedFlow<Any?>).emit(event)
            }
            6 -> {
                val event = value as ScreenEvent
                val focus = second as FocusController
                // A close event, or a navigation to a close target, clears the current focus and
                // is not forwarded; every other event goes downstream.
                if (event is CloseEvent) {
                    focus.current()?.clear()
                } else {
                    val downstream = first as FlowCollector<Any?>
                    if (event is NavigationEvent) {
                        if (event.target is CloseTarget) {
                            focus.current()?.clear()
                        } else {
                            downstream.emit(event)
                        }
                    } else {
                        downstream.emit(event)
                    }
                }
            }
            7 -> {
                val drawerState = (first as BottomSheetController).drawerState
                // The pair holds the sheet position and a flag, and each of the four combinations
                // maps to a drawer status. Any other non-Unit value maps to Open.
                val status = if (value == Pair(SheetPosition.Hidden, false)) {
                    DrawerStatus.Close
                } else if (value == Pair(SheetPosition.Expanded, false)) {
                    DrawerStatus.Open
                } else if (value == Pair(SheetPosition.Hidden, true)) {
                    DrawerStatus.Opening
                } else if (value == Pair(SheetPosition.Expanded, true)) {
                    DrawerStatus.Closing
                } else if (value == Unit) {
                    (second as CoroutineScope).cancel(null)
                    DrawerStatus.Close
                } else {
                    DrawerStatus.Open
                }
                drawerState.value = status
            }
            8 -> {
                val pair = value as Pair<*, *>
                val context = pair.first as EventContext
                val event = pair.second as ChainEvent
                val chain = first as EventChain
                val scope = second as CoroutineScope
                // UI events go to every typed handler whose event type matches and to every nested
                // EventChain. Data events go to listeners whose type matches. Each call is
                // launched separately on the main dispatcher with the event's context, so handlers
                // do not wait for each other.
                if (event is UiChainEvent) {
                    for (handler in chain.handlers as List<ChainHandler>) {
                        val matches = (handler is TypedHandler && handler.eventType.isInstance(event)) ||
                            handler is EventChain
                        if (!matches) {
                            continue
                        }
                        scope.launch(ScopedContext(context, Dispatching.main())) { handler.handle(event) }
                    }
                } else {
                    if (event !is DataChainEvent) {
                        // Events that are neither UI nor data events end collection with this
                        // exception.
                        throw UnhandledBranchException(0)
                    }
                    for (listener in chain.listeners as List<ChainListener>) {
                        if (listener.eventType.isInstance(event)) {
                            scope.launch(ScopedContext(context, Dispatching.main())) { listener.onEvent(event) }
                        }
                    }
                }
            }
            9 -> {
                val hideActivation = value as Boolean
                val holder = second as DestinationsHolder
                // When the flag is true, the HowToActivateMyAcc entry is filtered out; otherwise
                // the holder's destinations are emitted as they are.
                val destinations = if (hideActivation) {
                    (holder.destinations as Iterable<*>).filter { it as AccessState != AccessState.HowToActivateMyAcc }
                } else {
                    holder.destinations
                }
                (first as FlowCollector<Any?>).emit(destinations)
            }
            10 -> {
                val predicate = second as suspend (Any?) -> Boolean
                if (predicate(value)) {
                    (first as FlowCollector<Any?>).emit(value)
                } else {
                    // The first value that fails the predicate stops collection by throwing an
                    // exception that carries this collector. Values before it have already been
                    // forwarded.
                    throw FlowAbortedException(this)
                }
            }
            11 -> {
                if ((second as KClass<*>).isInstance(value)) {
                    (first as FlowCollector<Any?>).emit(value)
                }
            }
            12 -> {
                val downstream = first as FlowCollector<Any?>
                // Both the transform's return value and any exception it throws are wrapped in a
                // Result, so a throwing transform still emits.
                val result = runCatching { (second as suspend (Any?) -> Any?)(value) }
                downstream.emit(result)
            }
            13 -> {
                val source = value as Result<Any?>
                val mapped: Result<Any?> = if (source.isSuccess) {
                    try {
                        Result.success((second as (Any?) -> Any?)(source.getOrThrow()))
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        Result.failure(e)
                    }
                } else {
                    // A failed source keeps its original exception.
                    Result.failure(source.exceptionOrNull()!!)
                }
                (first as FlowCollector<Any?>).emit(mapped)
            }
            14 -> {
                val linkInfo = value as LinkInfo
                val downstream = first as FlowCollector<Any?>
                val host = "https://backend.example"
                val fetched = (second as DefaultUidRepository).getUid() as String
                // A blank uid counts as absent. With a uid present, three cookies are emitted: two
                // on the link's domain, one of them with the "/app" path, and a cross-site secure
                // cookie on the backend host. Without a uid, an empty list is emitted.
                val uid = if (fetched.isBlank()) null else fetched
                val cookies = if (uid != null) {
                    listOf(
                        CookieItem(linkInfo.domain, CookieValue("bst_uid", uid, null)),
                        CookieItem(linkInfo.domain, CookieValue("bst_uid", uid, null), path = "/app"),
                        CookieItem(host, CookieValue("uid", uid, null), sameSite = SameSite.NONE, secure = true)
                    )
                } else {
                    null
                }
                downstream.emit(cookies ?: emptyList<CookieItem>())
            }
            15 -> {
                val urls = value as UrlSet
                // The fallback URL is used while the retry action is active; otherwise the primary
                // URL is used.
                val url = if ((second as RetryAction).isActive()) urls.fallback else urls.primary
                (first as FlowCollector<Any?>).emit(url)
            }
            16 -> {
                (first as ResultHandler).handle(value as Result<Any?>)
                (second as MutableStateFlow<Boolean>).value = true
            }
            17 -> {
                // A false value is always dropped. A true value is forwarded only when at least
                // one of the three ad counts is positive.
                if (value as Boolean) {
                    val loader = second as HomeAdLoader
                    if ((loader.primaryCount.value as Number).toInt() > 0 ||
                        (loader.tertiaryCount.value as Number).toInt() > 0 ||
                        (loader.secondaryCount.value as Number).toInt() > 0
                    ) {
                        (first as FlowCollector<Any?>).emit(value)
                    }
                }
            }
            18 -> {
                val text = value as String?
                var decoded: Any? = null
                // A null string, or one that fails to decode (serialization errors extend
                // IllegalArgumentException), emits null instead of ending the flow.
                if (text != null) {
                    try {
                        decoded = JsonProvider.get().decodeFromString(second as DeserializationStrategy<Any?>, text)
                    } catch (e: IllegalArgumentException) {
                    }
                }
                (first as FlowCollector<Any?>).emit(decoded)
            }
            19 -> {
                val outcome = value as Outcome
                var account: Account3? = null
                // The account is taken from a loaded or cached outcome only when its data is an
                // Account3. Any other outcome emits nothing.
                if (outcome is LoadedOutcome) {
                    val data = outcome.data
                    if (data is Account3) {
                        account = data
                    }
                } else if (outcome is CachedOutcome) {
                    val data = outcome.data
                    if (data is Account3) {
                        account = data
                    }
                }
                if (account != null) {
                    (first as FlowCollector<Any?>).emit(account)
                }
            }
            20 -> handleInteraction(value)
            21 -> {
                // Values are forwarded only while no logout is in progress; others are dropped.
                if (!(second as LogoutDelegate).inProgress) {
                    (first as FlowCollector<Any?>).emit(value)
                }
            }
            22 -> forwardUnlessClosed(value)
            23 -> applyDuration(value)
            24 -> emitAuthHeader(value)
            25 -> routeMessage(value)
            26 -> mapConfig(value)
            27 -> acceptCode(value)
            28 -> emitAnalyticsLink(value)
            else -> {
                val switcher = second as AccountSwitcher
                val selection = value as AccountSelection
                val downstream = first as FlowCollector<Any?>
                // Reads the current flag value once per selection. When switching is not allowed,
                // only demo accounts are selected.
                val allowed = firstValue(switcher.flag) as Boolean
                if (!allowed) {
                    if (selection.account.type == AccountType.DEMO) {
                        switcher.select(selection.account)
                    }
                } else {
                    switcher.select(selection.account)
                }
                // Unit is emitted whether or not a selection was made.
                downstream.emit(Unit)
            }
        }
    }
}
