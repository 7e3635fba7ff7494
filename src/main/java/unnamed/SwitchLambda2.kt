/*
 * Packs many unrelated one-argument callbacks into a single function type. The tag chosen at
 * construction selects which branch invoke runs. The refs value holds the object that branch works
 * on and is cast to the type that branch expects. Most branches act on refs or the argument and
 * return Unit. A few compute a value, such as a name lookup, a label string, a clamped scroll
 * delta or a filter result. A cast throws ClassCastException when refs or the argument does not
 * match the tag. The secondary constructors fix the tag to 13 or 29.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.RectF
import java.lang.reflect.Method
import java.util.Stack
import kotlin.Unit
import kotlin.jvm.internal.Lambda

/**
 * refs is stored untyped and each branch casts it, so a wrong pairing of refs and tag only fails
 * when invoke runs.
 */
class SwitchLambda2(val refs: Any?, val tag: Int) :
    Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * Pairs the descriptor with tag 13; the other three arguments are not stored.
     */
    constructor(descriptor: ClassDescriptor, parameters: ValueParameterList, source: TypeAliasSource, module: ModuleContext) : this(descriptor, 13)
    /**
     * Tag 29 has no numbered branch, so invoke treats refs as a two-argument function in the else
     * branch.
     */
    constructor(function: Function2<*, *, *>) : this(function, 29) {
        val converter = ContextProvider.converter
    }

    /**
     * The meaning of p and of the return value depends on tag; each branch casts p itself.
     */
    override operator fun invoke(p: Any?): Any? {
        when (tag) {
            // Looks up the value for package name p or its parent. It collects entries whose key
            // equals p, or equals p's parent when p is not root, and returns the value whose key
            // leaves the shortest tail relative to p, or null when none match.
            0 -> {
                val yw = p as PackageName
                val values = (refs as ValueMap).values as Map<*, *>
                var map: MutableMap<Any?, Any?>? = LinkedHashMap()
                for (entry in values) {
                    val key = entry.key as PackageName
                    // For a root name the parent side is null, so only an exact key match is
                    // accepted.
                    if (yw == key || (if (yw.isRoot()) null else yw.parent()) == key) {
                        map!![entry.key] = entry.value
                    }
                }
                // An empty match map becomes null, so the lookup below yields null.
                if (map!!.isEmpty()) {
                    map = null
                }
                // the entry whose key leaves the shortest remaining name wins
                return map?.entries?.minByOrNull {
                    PackageNames.tail(it.key as PackageName, yw).asString().length
                }?.value
            }
            // Assigns the annotations list of refs to the descriptor builder p.
            1 -> {
                val ci = p as SerialDescriptorBuilder
                val c = (refs as EnumCache).annotations
                ci.annotations = c as MutableList<Annotation>
                return Unit
            }
            // refs may be null here, and close is called only when it is present.
            2 -> {
                val b = refs as Closeable2?
                b?.close()
                return Unit
            }
            // Cancels refs and ignores the argument.
            3 -> {
                (refs as Cancellable).cancel()
                return Unit
            }
            4 -> {
                // Passes p to each registered listener's callback together with that listener's
                // key, in the registry's iteration order.
                for (fu in (refs as ListenerRegistry).listeners){
                    fu.callback.onValue(p, fu.key)
                }
                return Unit
            }
            // Adds the argument to the collector held in refs.
            5 -> {
                (refs as CollectorList).add(p)
                return Unit
            }
            // Handles a scroll by p pixels. It computes the current absolute offset and clamps the
            // target to the scrollable range. It then either shifts the existing layout by the
            // rounded delta or adds a fractional position change and falls back to the
            // remeasurement target. It returns the delta it consumed.
            6-> {
                val floatValue = (p as Number).toFloat()
                val state = refs as ScrollState
                val e = state.scrollPosition
                val f = (e.index as ScrollPosition).intValue()
                val e1: ScrollOffset = e.offset as ScrollOffset
                val f1: Float = f + e1.floatValue()
                val layoutState = e.state as ScrollState
                // The absolute pixel offset is (index + fraction) * item size, rounded; for
                // example index 2, fraction 0.3 and size 100 give 230.
                val b: Int = MathUtil.roundToInt(f1 * layoutState.itemSizePx())
                // pendingDelta carries the sub-pixel remainder from the previous call, so small
                // deltas are not lost to rounding.
                val f2: Float = b + floatValue + state.pendingDelta
                // clamp the new absolute offset to the scrollable range
                val f3: Float = f2.coerceIn(0.0f, state.maxScrollOffset)
                // z is true when the target was already inside the range. With offset 230 and
                // delta 15, the target 245 stays 245 under a max of 1000 but becomes 240 under a
                // max of 240.
                val z: Boolean = f2 == f3
                // f4 is the delta actually applied: 15 in the unclamped example and 10 when
                // clamped to 240.
                val f4: Float = f3 - b
                state.lastScrollDelta = f4
                // The direction is updated only for a nonzero delta, so a fully blocked scroll
                // keeps the previous direction.
                if (kotlin.math.abs(f4) != 0.0f) {
                    val b1: Boolean = f4 > 0.0f
                    state.lastScrolledForward.setValue(b1)
                }
                val c: Int = MathUtil.roundToInt(f4)
                val value: ScrollLayoutInfo = state.layoutInfoState.getValue() as ScrollLayoutInfo
                // Item offsets move opposite to the scroll, so i1 is the negated rounded delta; i2
                // is one item's slot, its size plus spacing.
                val i1: Int = -c
                val i2: Int = value.itemSize + value.spacing
                // The in-place shift is tried only when no remeasure is flagged and a non-empty,
                // anchored layout exists.
                if (!value.remeasureNeeded) {
                    val a1 = value.items as List<ScrollItemInfo>
                    if (!a1.isEmpty() && value.anchor != null) {
                        val i3: Int = value.firstVisibleOffset - i1
                        // After the shift, the first visible item's offset must stay within one
                        // slot, from 0 up to i2; otherwise the fallback below runs.
                        if (i3 >= 0 && i3 < i2) {
                            val i4: Float = if (i2 != 0) i1 / i2.toFloat() else 0.0f
                            val f5: Float = value.offsetFraction - i4
                            // The offset fraction after the shift must stay strictly between -0.5
                            // and 0.5, and a current item must exist.
                            if (value.currentItem != null && !(f5 >= 0.5f) && !(f5 <= -0.5f)) {
                                val be: ScrollItemInfo = CollectionUtils.first(a1) as ScrollItemInfo
                                val be1: ScrollItemInfo = CollectionUtils.last(a1) as ScrollItemInfo
                                val f6: Int = value.endBound
                                val e2: Int = value.startBound
                                val cond:Boolean
                                // The shift is allowed only if the distance between the first and
                                // last items and the start and end bounds, measured for the scroll
                                // direction, exceeds the size of the shift.
                                if (i1 < 0) {
                                    cond = kotlin.math.min(be.offset + i2 - e2, be1.offset + i2 - f6) > -i1
                                } else {
                                    cond = kotlin.math.min(e2 - be.offset, f6 - be1.offset) > i1
                                }
                                if (cond) {
                                    // move the laid-out items by the delta instead of remeasuring
                                    value.offsetFraction -= i4
                                    value.firstVisibleOffset -= i1
                                    val size = a1.size
                                    for (i5 in 0 until size) {
                                        val be3: ScrollItemInfo = a1[i5]
                                        be3.offset += i1
                                        // Entries alternate between axes, and only those on the
                                        // scroll axis are shifted: odd indexes for a vertical item
                                        // and even indexes for a horizontal one.
                                        val l: IntArray = be3.placeableOffsets
                                        val length = l.size
                                        for (i6 in 0 until length) {
                                            if (be3.isVertical && i6 % 2 == 1 || !be3.isVertical && i6 % 2 == 0) {
                                                l[i6] = l[i6] + i1
                                            }
                                        }
                                    }
                                    if (!value.canScrollBackward && i1 > 0) {
                                        value.canScrollBackward = true
                                    }
                                    // The shifted layout is published again and layoutInvalidation
                                    // is written, so observers of either one see the change.
                                    state.applyLayoutInfo(value, true)
                                    val a2 = Unit
                                    state.layoutInvalidation.setValue(a2)
                                    // Only the rounding remainder is kept; for example f4 = 10.4
                                    // and c = 10 leave 0.4 for the next call.
                                    state.pendingDelta = f4 - c
                                    // When nothing was clamped, the whole requested p is reported
                                    // as consumed; when clamped, only the applied part is
                                    // reported.
                                    return if (z) floatValue else f4
                                }
                            }
                        }
                    }
                }
                // Fallback path: the rounded delta becomes a fraction of one item and is added to
                // the offset, so c = 15 with item size 100 adds 0.15. An item size of 0 adds
                // nothing and avoids a division by zero.
                val f7: Float = if (layoutState.itemSizePx() == 0) 0.0f else c / layoutState.itemSizePx().toFloat()
                e1.setFloatValue(e1.floatValue() + f7)
                // When no remeasurement target is set, only the offset fraction and pendingDelta
                // change.
                val value1 = state.remeasurement.getValue() as Remeasurable?
                if (value1 != null) {
                    (value1 as androidx.compose.ui.node.a).j()
                }
                state.pendingDelta = f4 - c
                return if (z) floatValue else f4
            }
            7-> {
                // Converts p to Float and passes it to the nested mapper's update.
                val floatValue = (p as Number).toFloat()
                (refs as FloatSuspendAdapter).mapper.mapper.update(floatValue)
                return Unit
            }
            8 -> {
                // Draws the image held in refs into the draw scope p.
                val mg = p as DrawScope
                (refs as ImageRenderer).draw(mg)
                return Unit
            }
            // Builds a label of the form name, colon, serial name for the element at index p of
            // the descriptor.
            9 -> {
                val intValue = (p as Number).toInt()
                val descriptor = refs as PluginGeneratedSerialDescriptor
                return "" + descriptor.elementNames[intValue] + ": " + descriptor.getElementDescriptor(intValue).getSerialName()
            }
            // Describes a polymorphic value as two elements. The first is a string named type. The
            // second is named value, and its descriptor name embeds the base class's simple name.
            // The serializer's annotations are then assigned to the builder.
            10 -> {
                val ci = p as SerialDescriptorBuilder
                BuiltinSerializers.serializer(String.Companion)
                SerialDescriptorBuilder.element(ci, "type", StringSerializer.descriptor)
                val serializer = refs as PolymorphicBaseSerializer
                SerialDescriptorBuilder.element(
                    ci,
                    "value",
                    SerialDescriptorFactory.buildSerialDescriptor(
                        "kotlinx.serialization.Polymorphic<" + serializer.baseClass.simpleName + ">",
                        SerialKind.polymorphicValue,
                        arrayOf(),
                        SerialDescriptorInit.noop
                    )
                )
                val b = serializer.annotations
                ci.annotations = b
                return Unit
            }
            11 -> {
                // Resumes the continuation in refs successfully with Unit and returns Unit as
                // well.
                val continuation = refs as CancellableContinuation
                val a1 = Unit
                continuation.resumeWith(Result.success(a1))
                return a1
            }
            12 -> {
                // Pushes the string p into the view model's rating state.
                val s = p as String
                val u = (refs as RatingViewHolder).viewModel
                u.ratingState.update(s)
                return Unit
            }
            13 -> {
                val n = p as TypeCaster
                val i: ClassId? = (refs as ClassDescriptor?)?.let(ClassIdMapper::getClassId)
                return null
            }
            // Forwards p unchanged to the event sink.
            14 -> {
                (refs as EventSink3).accept(p)
                return Unit
            }
            // Method filter. Synthetic methods give false and any other method gives true, except
            // on an enum class. There, values() with no parameters and valueOf(String) give false.
            15 -> {
                var z = false
                val method = p as Method
                if (!method.isSynthetic) {
                    if ((refs as EnumClassInfo).klass.isEnum) {
                        val name = method.name
                        val z2: Boolean
                        if (name == "values") {
                            val parameterTypes = method.parameterTypes
                            z2 = parameterTypes.isEmpty()
                        } else if (name == "valueOf") {
                            // valueOf matches only with exactly one String parameter, so other
                            // overloads still pass the filter.
                            z2 = method.parameterTypes.contentEquals(arrayOf(String::class.java))
                        } else {
                            z2 = false
                        }
                        if (!z2) z = true
                    } else {
                        z = true
                    }
                }
                return z
            }
            // Renders the SVG picture in refs into the draw scope. A root without a viewBox gets
            // one from the document box. The root's width and height are set to the draw size with
            // a stretched aspect ratio. A renderer bound to the native canvas then draws the root
            // at 96 dpi.
            16 -> {
                val mg = p as DrawScope
                val a1 = mg.size()
                val painter = refs as SvgPainter
                val se = mg.drawContext().canvas()
                val f = painter.picture
                val a2 = f.document
                // Each access to the root checks it again, so an empty document throws
                // IllegalArgumentException before anything is drawn.
                val root = a2.rootElement as SvgRoot? ?: throw IllegalArgumentException("SVG document is empty")
                val o = root.viewBox
                // rectF is used only to test whether a viewBox exists; when none does, the full
                // document box from 0,0 becomes the viewBox.
                val rectF = if (o == null) null else RectF(o.x, o.y, o.right(), o.bottom())
                if (rectF == null) {
                    if (a2.rootElement as SvgRoot? == null) throw IllegalArgumentException("SVG document is empty")
                    val d = a2.documentBox().width
                    if (a2.rootElement as SvgRoot? == null) throw IllegalArgumentException("SVG document is empty")
                    val e = a2.documentBox().height
                    val boxTarget = a2.rootElement as SvgRoot? ?: throw IllegalArgumentException("SVG document is empty")
                    boxTarget.viewBox = SvgRect(0.0f, 0.0f, d, e)
                }
                // Setting the width and height to the draw size with STRETCH makes the viewBox
                // fill the area without keeping its aspect ratio.
                val d = Size.getWidth(a1)
                val widthTarget = a2.rootElement as SvgRoot? ?: throw IllegalArgumentException("SVG document is empty")
                widthTarget.width = SvgLength(d)
                val b1 = Size.getHeight(a1)
                val heightTarget = a2.rootElement as SvgRoot? ?: throw IllegalArgumentException("SVG document is empty")
                heightTarget.height = SvgLength(b1)
                heightTarget.aspectRatio = SvgAspectRatio.STRETCH
                val canvas2: Canvas = AndroidCanvasKt.nativeCanvas(se)
                val width2:Float = canvas2.width.toFloat()
                val height2: Float = canvas2.height.toFloat()
                // The viewport starts as the whole native canvas, not the draw scope size.
                val hj = SvgRect(0.0f, 0.0f, width2, height2)
                val s = SvgRenderer()
                s.canvas = canvas2
                s.dpi = 96.0f
                s.document = a2
                val target = a2.rootElement as SvgRoot?
                if (target != null) {
                    val o2 = target.viewBox
                    val n = target.aspectRatio
                    // Each render starts with a new state carrying the default style, a copy of it
                    // pushed on the state stack, and new matrix and group stacks, all before
                    // prepare.
                    s.state = SvgRenderState2()
                    s.stateStack = Stack()
                    s.applyStyle(s.state, SvgDefaults.defaultStyle())
                    val d2 : SvgRenderState2= s.state
                    d2.viewPort = null
                    d2.preserveWhitespace = false
                    s.stateStack.push(SvgRenderState2(d2))
                    s.matrixStack = Stack()
                    s.groupStack = Stack()
                    val d3: Boolean? = target.spacePreserve
                    if (d3 != null) {
                        s.state.preserveWhitespace = d3
                    }
                    s.prepare()
                    // The root's width and height, when set, are converted to pixels against the
                    // canvas size; they hold the draw size assigned above.
                    val hj2 = SvgRect(hj)
                    val r: SvgLength? = target.width
                    if (r != null) {
                        hj2.width = r.toPixels(s, hj2.width)
                    }
                    val s1: SvgLength? = target.height
                    if (s1 != null) {
                        hj2.height = s1.toPixels(s, hj2.height)
                    }
                    s.render(target, hj2, o2, n)
                    s.finish()
                }
                return Unit
            }
            17 -> {
                // Tests p with the predicate from refs; when there is no predicate, every value
                // passes.
                val c = (refs as ReferenceHolder).predicate
                return if (c != null) c.test(p) else true
            }
            18 -> {
                // Formats collection elements; the collection itself appears as "(this)" instead
                // of being formatted recursively.
                return if (p === (refs as PrintableCollection)) "(this)" else p.toString()
            }
            19 -> {
                // Integer scroll. It adds p and the carried remainder to the value, clamps to
                // 0..max, applies the rounded change and keeps the fraction. For example value 10,
                // p 3.7, accumulator 0.2 and max 100 give target 13.9 and change 3.9, which rounds
                // to 4. The value becomes 14, the accumulator becomes -0.1, and 3.7 is returned.
                val floatValue = (p as Number).toFloat()
                val delta = refs as ScrollDelta
                val f: Float = delta.valueState.intValue() + floatValue + delta.accumulator
                val f1: Float = f.coerceIn(0.0f, delta.maxValueState.intValue().toFloat())
                val z: Boolean = f == f1
                val a1 = delta.valueState
                val f2: Float = f1 - a1.intValue()
                val b2: Int = MathUtil.roundToInt(f2)
                a1.setIntValue(a1.intValue() + b2)
                delta.accumulator = f2 - b2
                // When clamped, for example max 12 in the same case, the change is 2, the value
                // becomes 12, and 2 is returned instead of p.
                return if (z) floatValue else f2
            }
            20 -> {
                // Stores the layout coordinates p on the owner's layout state.
                val s1 = p as LayoutCoordinates
                (refs as ContextOwner).layoutState.coordinates = s1
                return Unit
            }
            21 -> {
                // Fires a registration for scroll state p with the key held in refs.
                RegistrationFirer.fire(p as ScrollState2, (refs as KeyFilter).key)
                return Unit
            }
            22 -> {
                (refs as Disposable).dispose()
                return Unit
            }
            23 -> {
                // Uses the same label format as tag 9, but reads the element descriptor from the
                // list instead of calling a method.
                val intValue = (p as Number).toInt()
                val descriptor = refs as ListDescriptor
                return "" + descriptor.elementNames[intValue] + ": " + descriptor.elementDescriptors[intValue].getSerialName()
            }
            24-> {
                // Maps an ordinal to its enum entry; negative or too-large ordinals, such as -1 or
                // the array size, give DEFAULT.
                val intValue = (p as Number).toInt()
                val entries = refs as Array<EnumEntry>
                if (intValue >= 0 && intValue <= ArrayUtils.lastIndex(entries)) {
                    return entries[intValue]
                }
                return EnumEntry.DEFAULT
            }
            25 -> {
                // Returns the type of the value parameter at the index held in refs, taken from
                // the callable descriptor p.
                val td = p as CallableDescriptor
                val type = (td.getValueParameters().get((refs as ValueParameterRef).index) as ValueParameterRef).getType()
                return type
            }
            26 -> {
                // Copies layer parameters onto p. For the fields written directly, a bit is ORed
                // into mutatedFields only when the value actually changes, so unchanged fields are
                // not flagged.
                val uw = p as ProgressView
                val params = refs as TextStyleParams
                uw.setScaleX(params.scaleX)
                uw.setScaleY(params.scaleY)
                uw.setAlpha(params.alpha)
                uw.setTranslationX(params.translationX)
                uw.setTranslationY(params.translationY)
                uw.setShadowElevation(params.shadowElevation)
                val f = params.rotationX
                if (uw.rotationX != f) {
                    uw.mutatedFields = uw.mutatedFields or 256
                    uw.rotationX = f
                }
                val f2 = params.rotationY
                if (uw.rotationY != f2) {
                    uw.mutatedFields = uw.mutatedFields or 512
                    uw.rotationY = f2
                }
                val f3 = params.rotationZ
                if (uw.rotationZ != f3) {
                    uw.mutatedFields = uw.mutatedFields or 1024
                    uw.rotationZ = f3
                }
                val f4 = params.cameraDistance
                if (uw.cameraDistance != f4) {
                    uw.mutatedFields = uw.mutatedFields or 2048
                    uw.cameraDistance = f4
                }
                uw.setTransformOrigin(params.transformOrigin)
                uw.setShape(params.shape)
                val z2 = params.clip
                if (uw.clip != z2) {
                    uw.mutatedFields = uw.mutatedFields or 16384
                    uw.clip = z2
                }
                if (null != null) uw.mutatedFields = uw.mutatedFields or 131072
                uw.setAmbientShadowColor(params.ambientShadowColor)
                uw.setSpotShadowColor(params.spotShadowColor)
                val i = params.compositingStrategy
                if (!CompositingStrategyUtils.isSame(uw.compositingStrategy, i)) {
                    uw.mutatedFields = uw.mutatedFields or 32768
                    uw.compositingStrategy = i
                }
                return Unit
            }
            27 -> {
                // When p is an ErrorReporter2, it is released with argument 4 before the observer
                // runs; the observer receives p in either case.
                if (p is ErrorReporter2) {
                    p.release(4)
                }
                (refs as Observer).onChanged(p)
                return Unit
            }
            28 -> {
                // Under the holder's lock, records p against the current entry's token and scope.
                // On first use it creates an observers holder and registers it in the map under
                // that scope.
                val b = refs as CacheHolder
                synchronized(b.lock) {
                    // current and its scope must be non-null here; the !! operator throws
                    // otherwise.
                    val h = b.current!!
                    val b1 = h.scope!!
                    val d1 = h.token
                    var c1 = h.observers
                    if (c1 == null) {
                        c1 = ValueHolder()
                        h.observers = c1
                        h.map.put(b1, c1)
                        val a1 = Unit
                    }
                    h.record(p, d1, b1, c1)
                }
                return Unit
            }
            else -> {
                // Default branch, also reached by tag 29: reads the entry's current state value,
                // maps its key through the converter's mapper, and passes both to the function in
                // refs.
                val af1 = p as ObservedEntry
                val value = af1.state.getValue()
                val a1 = ContextProvider.converter
                val f = af1.key
                val o2 = a1.mapper.invoke(f)
                (refs as Function2<Any?, Any?, Any?>).invoke(value, o2)
                return Unit
            }
        }
    }
}
