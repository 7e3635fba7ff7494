/*
 * Runs one of many small, unrelated callbacks, chosen by the kind code fixed at construction. Each
 * branch casts the three stored objects and the single argument to the types it expects. Kinds 0
 * to 19 each have their own branch, and any other kind falls to the pre-draw listener removal
 * branch. The branches cover view binding, Compose drawing, layer transforms and child placement,
 * scrolling, HTTP header lookup, message sending, saveable registration, channel draining and
 * listener cleanup. Most branches return Unit, but some return a disposer, a packed origin, a
 * header string or true, and stored objects of the wrong type for the kind fail at that branch's
 * casts.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.compose.ui.platform.AndroidComposeView
import com.fensanix.sdk.model.pojo.message.ClientMessage
import com.calmeria.tool.R
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Lambda
import kotlin.math.abs

/**
 * Holds the bodies of several small lambdas; [kind] selects which one [invoke] runs.
 */
public class MultiActionLambda3(
    @JvmField public val first: Any?,
    @JvmField public val second: Any?,
    @JvmField public val kind: Int,
    @JvmField public val third: Any?
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Builds a header-lookup callback (kind 8) from the request plus two fallback lookups, one for
     * the User-Agent header and one for every other header.
     */
    public constructor(
        request: RequestData,
        userAgentLookup: Function1<*, *>,
        headerValuesLookup: Function1<*, *>
    ) : this(request, userAgentLookup as FunctionReferenceImpl, 8, headerValuesLookup as FunctionReferenceImpl)

    /**
     * Builds a child-placement callback (kind 11) from the children list, the child to place last,
     * and a lazy value that is read after placement.
     */
    public constructor(
        children: ArrayList<*>,
        primary: ChildPlacer?,
        ignored: Boolean,
        layoutReady: LazyValue
    ) : this(children, primary, 11, layoutReady)

    /**
     * The input is the one argument the caller passes, and the type it must have differs from
     * branch to branch.
     */
    public override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                val view = input as View
                // The view must carry a Binding under the binding_reference tag; if no tag is
                // present, the value is null and the non-null cast fails.
                val binding = view.getTag(R.id.binding_reference) as Binding
                (first as Function1<Binding, *>).invoke(binding)
                val group = view as? ViewGroup
                if (group != null) {
                    val context = third as Context?
                    val manager = (second as HostFragment?)?.childManager()
                        ?: (context as? FragmentHostActivity)?.supportManager()
                    // Every child view of the group is visited with the chosen manager, which may
                    // be null.
                    SharedUtils.forEachChildView(group, ObjectActionLambda(manager, 4))
                }
                Unit
            }
            1 -> {
                val canvas = (input as DrawingScope).drawContext().canvas()
                val holder: ViewHolderBase = first as ViewFactoryHolder
                // Gone views are skipped entirely, and isDrawing is set only around the draw call
                // and reset after it.
                if (holder.view.visibility != View.GONE) {
                    holder.isDrawing = true
                    val owner = (second as androidx.compose.ui.node.a).t as? AndroidComposeView
                    // Drawing happens only when the owner is an AndroidComposeView; otherwise
                    // nothing is drawn, but the flag is still toggled.
                    if (owner != null) {
                        // Unwraps the Compose canvas to the platform canvas that View.draw
                        // accepts.
                        val nativeCanvas = CanvasUtils.nativeCanvas(canvas)
                        owner.androidViewsHandler
                        (third as ViewFactoryHolder).draw(nativeCanvas)
                    }
                    holder.isDrawing = false
                }
                Unit
            }
            // Returns a new DisposeAction built from the stored objects instead of doing work now.
            2 -> DisposeAction(first as EffectOwner, second, 0, third as EffectTarget)
            3 -> {
                val dispatcher = first as androidx.activity.a
                val callback = third as BackCallback
                // Passes the lifecycle host and the callback to the dispatcher, then returns a
                // CallbackDisposer that wraps the same callback.
                dispatcher.a(second as LifecycleHost, callback)
                CallbackDisposer(callback, 3)
            }
            4 -> {
                val delta = (input as Number).toFloat()
                // The sign flips the delta unless reverseDirection is set, and consumed is
                // multiplied back by the same sign so it can be compared with delta.
                val direction = if ((first as ScrollingState).reverseDirection) 1.0f else -1.0f
                val scaled = direction * delta
                val consumed = (second as ScrollConsumer).scrollBy(scaled) * direction
                // Example: with reverseDirection false, a delta of 10 gives scaled -10; if
                // scrollBy returns -4, consumed is 4, and since 4 < 10 the task is cancelled with
                // a cancellation exception.
                if (abs(consumed) < abs(delta)) {
                    val message = "Scroll animation cancelled because scroll was not consumed ($consumed < $delta)"
                    (third as CancellableTask).cancel(ExceptionUtils.cancellationException(message, null))
                }
                Unit
            }
            5 -> {
                val scope = input as DrawingScope
                val state = first as TextFieldState
                // Nothing is drawn until the text field has a layout result.
                val layout = state.layoutResult()
                if (layout != null) {
                    val canvas = scope.drawContext().canvas()
                    val selection = (second as SelectionValue).selection
                    // A collapsed selection draws no highlight, but the text itself is still drawn
                    // further down.
                    val collapsed = TextRanges.isCollapsed(selection)
                    val layoutData = layout.value
                    val paragraphs = layoutData.paragraph
                    if (!collapsed) {
                        val mapper = third as OffsetMapper
                        // Selection bounds are mapped through the offset mapper before being
                        // checked against the laid-out text.
                        val start = mapper.toTransformed(TextRanges.min(selection))
                        val end = mapper.toTransformed(TextRanges.max(selection))
                        if (start != end) {
                            val text = paragraphs.intrinsics.text as StyledText
                            // End may equal the text length: for a 5-character text, start 2 with
                            // end 5 passes, while end 6 or start 3 with end 2 throws.
                            if (start < 0 || start > end || end > text.text.length) {
                                throw IllegalArgumentException(
                                    "Start($start) or End($end) is out of range [0..${text.text.length}), or start > end!"
                                )
                            }
                            val path: PathHandle
                            if (start == end) {
                                path = PaintBrush.createPath()
                            } else {
                                path = PaintBrush.createPath()
                                // Collects the path segments of each paragraph that overlaps the
                                // packed start-to-end range.
                                ParagraphSearch.forEachInRange(
                                    paragraphs.paragraphInfos,
                                    RangePacker.pack(start, end),
                                    PathSegmentCollector(path, start, end, 2)
                                )
                            }
                            // The highlight is painted before the text, so the glyphs are drawn
                            // over it.
                            canvas.drawPath(path, state.selectionPaint)
                        }
                    }
                    val size = layoutData.size
                    // Width and height are packed into the upper and lower 32 bits.
                    val overflowed = (size shr 32).toInt() < paragraphs.width ||
                        paragraphs.didOverflow ||
                        (size and 0xffffffffL).toInt() < paragraphs.height
                    val layoutInput = layoutData.input
                    val clip = overflowed && !OverflowValues.isEqual(layoutInput.overflow, 3)
                    if (clip) {
                        val bounds = RectFactory.fromOffsetAndSize(
                            OffsetValues.zero,
                            SizeFactory.fromInts((size shr 32).toInt(), (size and 0xffffffffL).toInt())
                        )
                        // Saving before clipping lets the matching restore in the finally block
                        // undo the clip.
                        canvas.save()
                        canvas.clipRect(bounds, 1)
                    }
                    val spanStyle = layoutInput.style.spanStyle
                    val decoration = spanStyle.textDecoration ?: Decoration.NONE
                    val foreground = spanStyle.foreground
                    val shadow = spanStyle.shadow ?: ShadowData.NONE
                    val drawStyle = spanStyle.drawStyle ?: DrawStyles.fill
                    // The finally block restores the canvas even if drawing throws, which keeps
                    // save and restore paired.
                    try {
                        val brush = foreground.brush()
                        val unspecified = UnspecifiedForeground.INSTANCE
                        if (brush != null) {
                            // A brush foreground is drawn with its brush; alpha comes from the
                            // foreground, except for the unspecified singleton, which uses 1.0.
                            Paragraphs.drawWithBrush(
                                paragraphs,
                                canvas,
                                brush,
                                if (foreground !== unspecified) foreground.alpha() else 1.0f,
                                shadow,
                                decoration,
                                drawStyle
                            )
                        } else {
                            // Without a brush, the text is drawn with the foreground color, or
                            // with the unspecified color when the foreground is the unspecified
                            // singleton.
                            Paragraphs.drawWithColor(
                                paragraphs,
                                canvas,
                                if (foreground !== unspecified) foreground.color() else ColorValues.unspecified,
                                shadow,
                                decoration,
                                drawStyle
                            )
                        }
                    } finally {
                        if (clip) {
                            canvas.restore()
                        }
                    }
                }
                Unit
            }
            6 -> {
                val layer = input as LayerScope
                val alpha = first as StateValue?
                layer.setAlpha(if (alpha != null) (alpha.value as Number).toFloat() else 1.0f)
                val scale = second as StateValue?
                layer.setScaleX(if (scale != null) (scale.value as Number).toFloat() else 1.0f)
                // Scale X and Y are read from the same state, so scaling is uniform, and a null
                // state gives 1.0 for both.
                layer.setScaleY(if (scale != null) (scale.value as Number).toFloat() else 1.0f)
                val origin = third as StateValue?
                layer.setTransformOrigin(if (origin != null) (origin.value as PackedOrigin).packed else PackedOrigin.DEFAULT)
                Unit
            }
            7 -> {
                val enter = second as EnterSpec
                val exit = third as ExitSpec
                // Phase ordinal 0 prefers the enter scale's origin and falls back to the exit
                // scale's, ordinal 1 uses the stored origin, and ordinal 2 prefers the exit
                // scale's and falls back to the enter scale's; any other ordinal throws.
                val origin: PackedOrigin? = when ((input as TransitionPhase).ordinal) {
                    0 -> enter.data.scale?.let { PackedOrigin(it.origin) }
                        ?: exit.data.scale?.let { PackedOrigin(it.origin) }
                    1 -> first as PackedOrigin?
                    2 -> exit.data.scale?.let { PackedOrigin(it.origin) }
                        ?: enter.data.scale?.let { PackedOrigin(it.origin) }
                    else -> throw UnmatchedBranchException(0)
                }
                // When no origin was found, the default is wrapped instead, so the result is never
                // null.
                PackedOrigin(origin?.packed ?: PackedOrigin.DEFAULT)
            }
            8 -> {
                val header = input as String
                val request = first as RequestData
                // Content-Length and Content-Type come from the request's own accessors rather
                // than its header map, and each becomes an empty string when absent.
                if (header == "Content-Length") {
                    request.contentLength()?.toString() ?: ""
                } else if (header != "Content-Type") {
                    // User-Agent falls back first to the second lookup and then to the literal
                    // "Ktor client".
                    if (header == "User-Agent") {
                        request.headers().get("User-Agent")
                            ?: (second as Function1<String, String?>).invoke("User-Agent")
                            ?: "Ktor client"
                    } else {
                        // Other headers try the request's values, then the third lookup, then an
                        // empty list; for example, values [a, b] give "a;b", and no values give an
                        // empty string.
                        val values = request.headers().getAll(header)
                            ?: (third as Function1<String, List<String>?>).invoke(header)
                            ?: emptyList()
                        values.joinToString(";")
                    }
                } else {
                    request.contentType()?.toString() ?: ""
                }
            }
            9 -> {
                val url = input as String
                val sender = first as MessageSender
                val upload = second as PendingUpload
                // The pending upload is removed by its key before the two messages are sent, the
                // first built from its media type and the URL, the second from third.
                sender.uploads.remove(upload.key())
                val factory = ClientMessage.f
                sender.send(factory.b(upload.mediaType(), url))
                sender.send(factory.c(third as String))
                Unit
            }
            10 -> {
                val index = (input as Number).toInt()
                val provider = (first as ItemProviderLambda).invoke() as ItemProvider
                // The index must lie in [0, itemCount); with 5 items, index 5 or -1 throws before
                // any scroll is started.
                if (index < 0 || index >= provider.itemCount()) {
                    val message = StringUtils.startMessage(index, "Can't scroll to index ", ", it is out of bounds [0, ")
                        .append(provider.itemCount()).append(')').toString()
                    throw IllegalArgumentException(message)
                }
                val task = ScrollToIndexTask(third as ListState, index, null)
                // The scroll task is handed to a launch on the stored scope, and the branch
                // returns true once that call returns.
                CoroutineBuilders.launch(second as ScopeHolder, null, null, task, 3)
                true
            }
            11 -> {
                val scope = input as PlacementScope
                val children = first as ArrayList<*>
                val size = children.size
                val primary = second as ChildPlacer?
                var index = 0
                // Places every child except primary in list order, then places primary after all
                // the others.
                while (index < size) {
                    val child = children[index] as ChildPlacer
                    if (child !== primary) {
                        child.place(scope)
                    }
                    index++
                }
                primary?.place(scope)
                (third as LazyValue).value
                Unit
            }
            12 -> {
                val scope = input as PlacementScope
                val node = first as OffsetNode
                val density: DensityScope = third as MeasureContext
                val placeable = second as MeasuredPlaceable
                // Offsets are converted to whole pixels through the measure context, and rtlAware
                // chooses relative placement over plain placement.
                if (node.rtlAware) {
                    PlacementScope.placeRelative(scope, placeable, density.roundToPx(node.offsetX), density.roundToPx(node.offsetY))
                } else {
                    PlacementScope.place(scope, placeable, density.roundToPx(node.offsetX), density.roundToPx(node.offsetY))
                }
                Unit
            }
            13 -> {
                val scope = input as PlacementScope
                val node = first as OffsetProviderNode
                // The provider's offset holds x in the upper 32 bits and y in the lower 32; for
                // example, (3 shl 32) or 0xFFFFFFFF unpacks to x 3 and y -1, because toInt keeps
                // the sign of the low bits.
                val offset = (node.offsetProvider.invoke(second as MeasureContext) as IntOffsetBox).packed
                val placeable = third as MeasuredPlaceable
                if (node.rtlAware) {
                    PlacementScope.placeRelativeWithLayer(scope, placeable, (offset shr 32).toInt(), (offset and 0xffffffffL).toInt())
                } else {
                    PlacementScope.placeWithLayer(scope, placeable, (offset shr 32).toInt(), (offset and 0xffffffffL).toInt(), null, 12)
                }
                Unit
            }
            14 -> {
                // Runs the first callback with second as its argument; a non-null failure from the
                // call is passed to coroutine exception handling for the stored context instead of
                // being thrown here.
                val failure = SharedUtils.callCatchingException(first as Function1<Any?, Unit>, second, null)
                if (failure != null) {
                    CoroutineExceptionUtils.handleException(third as CoroutineContext, failure)
                }
                Unit
            }
            15 -> {
                val scope = input as PlacementScope
                val node = first as PaddingNode
                val density: DensityScope = third as MeasureContext
                val placeable = second as MeasuredPlaceable
                // Places the content at the start and top padding converted to pixels, with
                // rtlAware choosing relative placement.
                if (node.rtlAware) {
                    PlacementScope.placeRelative(scope, placeable, density.roundToPx(node.start), density.roundToPx(node.top))
                } else {
                    PlacementScope.place(scope, placeable, density.roundToPx(node.start), density.roundToPx(node.top))
                }
                Unit
            }
            16 -> {
                val scope = input as PlacementScope
                val node = third as PaddingValuesNode
                val padding = node.paddingValues
                val context = second as MeasureContext
                // Start padding depends on layout direction, so it is resolved with the context's
                // direction, while top padding needs no direction.
                val x = context.roundToPx(padding.start(context.layoutDirection))
                val y = context.roundToPx(node.paddingValues.top())
                PlacementScope.place(scope, first as MeasuredPlaceable, x, y)
                Unit
            }
            17 -> {
                val scope = input as PlacementScope
                val layoutDirection = (third as MeasureContext).layoutDirection
                val helper = first as RowColumnHelper
                val result = second as ArrangementResult
                // Only children before result.endIndex are placed, and each placeable at those
                // indices must be non-null.
                for (index in 0 until result.endIndex) {
                    val placeable = (helper.placeables as Array<MeasuredPlaceable?>)[index]!!
                    val parentData = ((helper.measurables as List<*>)[index] as MeasurableItem).parentData()
                    val childData = parentData as? ChildLayoutData
                    // A child's own alignment wins; otherwise the helper's default alignment is
                    // used.
                    val alignment = childData?.alignment ?: (helper.defaultAlignment as CrossAlignment)
                    val orientation = helper.orientation
                    // Orientation 1 uses height as the cross size and puts main positions on x,
                    // and other orientations swap the axes; for example, a cross axis of 100 and a
                    // child height of 40 pass 60 of free space to align.
                    val crossSize = if (orientation == 1) placeable.height else placeable.width
                    val crossPosition = alignment.align(
                        result.crossAxisSize - crossSize,
                        if (orientation == 1) LayoutDir.Ltr else layoutDirection
                    )
                    val mainPositions = result.mainAxisPositions as IntArray
                    if (orientation == 1) {
                        PlacementScope.place(scope, placeable, mainPositions[index], crossPosition)
                    } else {
                        PlacementScope.place(scope, placeable, crossPosition, mainPositions[index])
                    }
                }
                Unit
            }
            18 -> {
                val registry = first as SaveableRegistry
                // Each key may be registered only once, and a second registration with the same
                // key throws.
                if (registry.entries.containsKey(second)) {
                    throw IllegalArgumentException("Key $second was used multiple times ")
                }
                // Any restored value held for the key is removed before the live entry is stored
                // under it.
                registry.restored.remove(second)
                val entry = third as RegistryEntry
                registry.entries.put(second, entry)
                // Returns a DisposeAction built from the entry, the registry and the key.
                DisposeAction(entry, registry, second)
            }
            19 -> {
                val cause = input as Throwable?
                (first as ObjectActionLambda).invoke(cause)
                val owner = second as ChannelOwner
                (owner.channel as BufferedChannelRef).close(cause, false)
                // Hand every element still buffered in the channel to the handler.
                while (true) {
                    // Draining stops at the first tryReceive that yields no value, and every
                    // drained element reaches the handler with the same cause.
                    val element = ChannelResults.valueOrNull((owner.channel as BufferedChannelRef).tryReceive()) ?: break
                    (third as ElementHandler).invoke(element, cause)
                }
                Unit
            }
            else -> {
                val observer = first as ViewTreeObserver
                val listener = second as PreDrawCallback
                val target = third as ObservedView
                // An observer that is no longer alive cannot be used, so the listener is removed
                // through the view's current observer instead.
                if (observer.isAlive) {
                    observer.removeOnPreDrawListener(listener)
                } else {
                    target.view.viewTreeObserver.removeOnPreDrawListener(listener)
                }
                Unit
            }
        }
    }
}
