/*
 * Picks one of many unrelated callbacks by the kind given at construction, feeding it the two
 * captured values first and second plus the call argument p1. Each branch casts first, second and
 * p1 to the types that branch expects, so a dispatcher built with captures of the wrong types
 * fails with ClassCastException only when invoked. Some branches register something and return a
 * handle built from the same objects; others remove an earlier registration, settle a future, fill
 * a message-extras map, choose an animation spec or format a log line. Kinds 22 and 28 go through
 * private helpers, and any kind not listed falls into the member-lookup branch.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.view.KeyEvent
import android.view.LayoutInflater
import android.webkit.MimeTypeMap
import android.widget.FrameLayout

import com.fensanix.sdk.socket.JivoWebSocketService

import java.util.concurrent.CancellationException

import kotlin.jvm.internal.Lambda

/**
 * kind never changes after construction, so one instance always runs the same branch; first and
 * second are captured once and reused on every call.
 */
class CallbackDispatcher(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Holds the session's monitor while marking the group failed, so this runs one at a time with
     * any other code synchronized on the same session; p1 is ignored.
     */
    private fun onIoFailure(p1: Any?): Any? {
        val session = first as CallSession
        val group = second as ExchangeGroup
        synchronized(session) {
            group.markFailed()
        }
        return Unit
    }

    /**
     * Removes the call from the group's pending list while holding group.lock; pending must be an
     * ArrayList, and removing a call that is not present leaves the list unchanged.
     */
    private fun onCallFinished(p1: Any?): Any? {
        val group = first as ExchangeGroup
        val lock = group.lock
        val call = second as PendingCall
        synchronized(lock) {
            (group.pending as ArrayList<Any?>).remove(call)
        }
        return Unit
    }

    /**
     * Side-effect branches return Unit; branches that produce a value return it directly.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val index = (p1 as Number).toInt()
                (second as List<*>)[index]
                first as ItemKeySource
                null
            }
            // Registers on the application context rather than on the given context, so the
            // callbacks live as long as the application; the handle receives the original context
            // and the callbacks.
            1 -> {
                val context = first as Context
                val applicationContext = context.applicationContext
                val callbacks = second as ConfigurationCallbacks
                applicationContext.registerComponentCallbacks(callbacks)
                DisposeHandle(0, context, callbacks)
            }
            // The position provider is set before refreshLayout so the refresh already uses the
            // new provider.
            2 -> {
                val positionProvider = second as PopupPositioner
                val popup = first as PopupHostView
                popup.setPositionProvider(positionProvider)
                popup.refreshLayout()
                EmptyDisposeHandle(0)
            }
            // Removal happens under signal.lock, the same monitor held while touching awaiters
            // here, so it cannot interleave with other code that locks it.
            3 -> {
                val signal = first as FrameSignal
                val frameCallback = second as FrameAwaiter
                synchronized(signal.lock) {
                    signal.awaiters.remove(frameCallback)
                }
                Unit
            }
            // Unregisters the awaiter from the clock's Choreographer, so FrameAwaiter must be a
            // Choreographer frame callback.
            4 -> {
                (first as DisplayFrameClock).choreographer.removeFrameCallback(second as FrameAwaiter)
                Unit
            }
            // Uses the fragment's cached inflater; if none is cached it resolves one and caches
            // it, and if that is still null it falls back to LayoutInflater.from(context). Without
            // a fragment it uses LayoutInflater.from(context) directly.
            5 -> {
                val context = p1 as Context
                val fragment = first as HostFragment?
                var inflater: LayoutInflater?
                if (fragment != null) {
                    inflater = fragment.cachedInflater
                    if (inflater == null) {
                        inflater = fragment.resolveLayoutInflater(null)
                        fragment.cachedInflater = inflater
                    }
                    if (inflater == null) {
                        inflater = LayoutInflater.from(context)
                    }
                } else {
                    inflater = LayoutInflater.from(context)
                }
                // The fresh FrameLayout is only a parent for layout parameters: with attachToRoot
                // false the inflated view is not added to it.
                val layout = FrameLayout(context)
                val binding = (second as BindingInflater).invoke(inflater, layout, false) as RootedBinding
                val root = binding.root
                // Tagging the root with its binding lets the binding be read back from the
                // returned view.
                root.setTag(com.calmeria.tool.R.id.binding_reference, binding)
                root
            }
            6 -> {
                val modifier = (p1 as NodeModifier).combineWith(second as NodeModifier)
                (first as androidx.compose.ui.node.a).X(modifier)
                Unit
            }
            // The z-index is read from the elevation node's state each time this runs, so every
            // placement uses the current value; the item sits at offset 0,0.
            7 -> {
                p1 as LayoutPlacer
                val zIndex = (second as ElevationNode).zIndexState.currentValue()
                LayoutPlacer.placeAt(first as MeasuredItem, 0, 0, zIndex)
                Unit
            }
            // Reads the packed sizes recorded for the segment's start and end states; a state with
            // no entry counts as 0L, so a first-ever transition passes PackedSize(0) as the start.
            8 -> {
                val segment = p1 as TransitionSegment
                val sizes = (first as AnimatedScope).targetSizeMap
                val fromSize = sizes[segment.fromState()] as ObservableState?
                val origin = if (fromSize != null) (fromSize.value as PackedSize).packed else 0L
                val toSize = sizes[segment.toState()] as ObservableState?
                var endX = 0L
                if (toSize != null) {
                    endX = (toSize.value as PackedSize).packed
                }
                // The spec from the size-transform factory wins when both the setting and its
                // result are non-null; otherwise the default spring is returned.
                val zoneHeightState = (second as ContentTransformHolder).sizeTransformState.value as SizeChangeSpec?
                if (zoneHeightState != null) {
                    val spec = zoneHeightState.specFactory.invoke(PackedSize(origin), PackedSize(endX)) as AnimSpec?
                    if (spec != null) {
                        return spec
                    }
                }
                AnimSpecs.defaultSpring(0.0f, 7, null)
            }
            // The MIME type is taken from the file name through MimeTypeMap; KEY_META_DATA is
            // added only when the source yields meta text, so without it the map keeps just the
            // MIME type.
            9 -> {
                val map = p1 as MutableMap<String, Any?>
                val singleton = MimeTypeMap.getSingleton()
                MessageExtras.putMimeType(MimeTypes.typeForName(singleton, first as String), map)
                val text = ((second as UploadRequest).source as MediaSource).metaText()
                val metaData = if (text != null) TextMetaData(text) else null
                if (metaData != null) {
                    map["KEY_META_DATA"] = metaData
                }
                Unit
            }
            // The callback fires only when the new value differs by equals from the captured one;
            // a null captured value differs from any value p1 can hold.
            10 -> {
                val value = p1 as EditorValue
                if (first as EditorValue? != value) {
                    (second as Function1<Any?, Any?>).invoke(value)
                }
                Unit
            }
            11 -> {
                val layerBlock = (second as GraphicsLayerSpec).layerBlock
                LayoutPlacer.placeWithLayer(p1 as LayoutPlacer, first as MeasuredItem, 0, 0, layerBlock, 4)
                Unit
            }
            // Inner content is drawn first, so the shape is painted over it.
            12 -> {
                val drawer = p1 as ContentDrawer
                drawer.drawInner()
                SharedHelpers.drawShape(drawer, first as FillBrush, second as ShapeOutline, 0.0f, null, 60)
                Unit
            }
            // Drops the pending entry from the holder's item vector.
            13 -> {
                ((first as CancellableHolder).items as ItemVector).removeItem(second as PendingEntry)
                Unit
            }
            14 -> {
                if (first !== ChannelSymbols.emptyMarker) {
                    (second as CallbackEntry).handler
                    throw NullPointerException()
                }
                Unit
            }
            // The URL is applied before the captured builder function runs, so that function sees
            // the URL and can still change it.
            15 -> {
                val builder = p1 as SocketRequestBuilder
                UrlUtils.applyUrl(builder.urlBuilder, first as String)
                (second as Function1<Any?, Any?>).invoke(builder)
                Unit
            }
            // The MIME type comes from ContentResolver.getType, which may be null; unlike kind 9,
            // KEY_META_DATA is always set, here to a UriMetaData wrapping the URI.
            16 -> {
                val map = p1 as MutableMap<String, Any?>
                val resolver = first as ContentResolver
                val uri = second as Uri
                MessageExtras.putMimeType(resolver.getType(uri), map)
                val metaData = UriMetaData(uri)
                map["KEY_META_DATA"] = metaData
                Unit
            }
            // Returns true only for BACK while in selection mode and when the event-type check
            // passes, after deselecting; every other case returns false and changes nothing.
            17 -> {
                val event = (p1 as KeyEventWrapper).nativeEvent
                var handled: Boolean
                if ((first as TextSelectionState).mode() == InteractionMode.Selection && event.keyCode == KeyEvent.KEYCODE_BACK) {
                    val type = KeyEvents.typeOf(event)
                    handled = true
                    if (KeyTypes.matches(type, 1)) {
                        (second as SelectionController).deselect(null)
                    } else {
                        handled = false
                    }
                } else {
                    handled = false
                }
                handled
            }
            // Each outcome marks the completer settled first: a CancellationException cancels the
            // future with interruption, any other throwable fails it, and null completes it with
            // the async result's value. The tag, future and cancel signal are cleared only when
            // that delegate call returns true.
            18 -> {
                val throwable = p1 as Throwable?
                val completer = first as FutureCompleter
                if (throwable != null) {
                    if (throwable is CancellationException) {
                        completer.settled = true
                        val futureRef = completer.future
                        if (futureRef != null && futureRef.delegate.cancel(true)) {
                            completer.tag = null
                            completer.future = null
                            completer.cancelSignal = null
                        }
                    } else {
                        completer.settled = true
                        val futureRef = completer.future
                        if (futureRef != null && futureRef.delegate.failWith(throwable)) {
                            completer.tag = null
                            completer.future = null
                            completer.cancelSignal = null
                        }
                    }
                } else {
                    val value = (second as AsyncResult).completedValue()
                    completer.settled = true
                    val futureRef = completer.future
                    if (futureRef != null && futureRef.delegate.completeWith(value)) {
                        completer.tag = null
                        completer.future = null
                        completer.cancelSignal = null
                    }
                }
                Unit
            }
            19 -> {
                val index = (p1 as Number).toInt()
                (second as List<*>)[index]
                first as GridKeySource
                null
            }
            // The request config is applied before the progress listener is appended to the
            // scope's listeners.
            20 -> {
                val scope = p1 as RequestBuilderScope
                RequestBuilderScope.applyConfig(scope, first as RequestConfig)
                val listener = ListenerAdapter(second as ProgressState, 24)
                scope.listeners.add(listener)
                Unit
            }
            // Returns null when the table has no entry proto for the name; otherwise builds the
            // entry with the owner's storage, the table's value cache and an annotation list built
            // from a DeferredAction over owner and proto, with no source file.
            21 -> {
                val name = p1 as SymbolName
                val table = first as EnumEntryTable
                val proto = (table.entriesByName as LinkedHashMap<*, *>)[name] as EnumEntryProto?
                if (proto == null) {
                    null
                } else {
                    val owner = second as DeserializedClassHolder
                    EnumEntryFactory.create(
                        (owner.context.components as DeserializationParts).storage,
                        owner,
                        name,
                        table.valueCache as ValueCache,
                        LazyAnnotationList(
                            (owner.context.components as DeserializationParts).storage,
                            DeferredAction(20, owner, proto)
                        ),
                        SourceFileHolder.NONE
                    )
                }
            }
            22 -> onIoFailure(p1)
            // The prefix is " > " only when p1 is the same instance as first (identity, not
            // equals), otherwise three spaces keep columns aligned. Commit and composing commands
            // print the text length instead of the text: committing "abc" with cursor 1 gives
            // "CommitTextCommand(text.length=3, newCursorPosition=1)".
            23 -> {
                val command = p1 as TextEditCommand
                val builder = StringBuilder(if (first as TextEditCommand? === command) " > " else "   ")
                second as EditLogFormatter
                val s: String = if (command is CommitTextEdit) {
                    "CommitTextCommand(text.length=${command.text.raw.length}, newCursorPosition=${command.newCursorPosition})"
                } else if (command is SetComposingTextEdit) {
                    "SetComposingTextCommand(text.length=${command.text.raw.length}, newCursorPosition=${command.newCursorPosition})"
                } else if (command is ComposingRegionEdit) {
                    command.toString()
                } else if (command is DeleteAroundEdit) {
                    command.toString()
                } else if (command is DeleteAroundCodePointsEdit) {
                    command.toString()
                } else if (command is SelectionEdit) {
                    command.toString()
                } else if (command is FinishComposingEdit) {
                    "FinishComposingTextCommand()"
                } else if (command is DeleteAllEdit) {
                    "DeleteAllCommand()"
                } else {
                    // A command class without a simple name is printed as "{anonymous
                    // EditCommand}".
                    val simpleName = command::class.simpleName
                    "Unknown EditCommand: " + (simpleName ?: "{anonymous EditCommand}")
                }
                builder.append(s).toString()
            }
            // Only a null family or a FontFamilyModel yields a typeface, created from the
            // request's weight and style; any other family ends in IllegalStateException("Could
            // not load font").
            24 -> {
                val resolver = first as FontResolverImpl
                val request = second as TypefaceRequest
                val loader = resolver.platformLoader
                val family = request.fontFamily
                val resolved = if (family == null || family is FontFamilyModel) {
                    val typeface = (loader.typefaceFactory as TypefaceFactory).create(request.weight, request.style)
                    ResolvedTypeface(typeface, true)
                } else {
                    null
                }
                resolved ?: throw IllegalStateException("Could not load font")
            }
            // Cancels any posts of the task still queued on the host's handler.
            25 -> {
                (first as RunnableHost).handler.removeCallbacks(second as ScheduledTask)
                Unit
            }
            // Adds the listener, marks the set active and returns a handle holding both, so the
            // addition can be paired with a later removal.
            26 -> {
                val listeners = first as ActiveListeners
                val items = listeners.items
                val listener = second as RegisteredListener
                items.addItem(listener)
                listeners.activeState.value = true
                DisposeHandle(1, listeners, listener)
            }
            // Replaces whatever consumer the config held with one that forwards between the event
            // sink and the socket service.
            27 -> {
                val config = p1 as SocketErrorConfig
                val consumer = DeferredAction(26, first as SocketEventSink, second as JivoWebSocketService)
                config.consumer = consumer
                Unit
            }
            28 -> onCallFinished(p1)
            else -> {
                // If p1 is the synthetic property's own name, only that property is returned;
                // otherwise the scope's functions with that name come first, followed by its
                // properties with that name.
                val accessorName = p1 as SymbolName
                val property: NamedDescriptor = first as SyntheticProperty
                val collection: Collection<*> = if (property.name == accessorName) {
                    listOf(property)
                } else {
                    val scope = second as MemberLookupScope
                    MemberLookupScope.functionsNamed(scope, accessorName) + MemberLookupScope.propertiesNamed(scope, accessorName)
                }
                collection
            }
        }
    }
}
