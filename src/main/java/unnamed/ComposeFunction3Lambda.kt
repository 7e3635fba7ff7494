/*
 * Three-argument function that dispatches on caseId to one of eleven branches, all working on a
 * single captured value. Cases 0 and 8 are measure blocks: they measure a child and report a
 * layout of the child's size. Cases 1 and 4 only wrap their inputs in callback objects. The other
 * branches are composable modifier factories. They open groups on the GroupComposer, cache values
 * in remembered slots keyed on their inputs, and close as many groups as they opened before
 * returning. Case 9 builds a TextSizeCache and passes it to a new instance with caseId 8, which
 * reads the cached minimum size while measuring.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ComposeFunction3Lambda(
    val capture: Any?,
    val caseId: Int
) : Lambda<Any?>(3),
    ComposeFunction3 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val emptyModifier = EmptyModifier.INSTANCE
        val fallbackSynthesis = 1
        // This is the sentinel the composer returns for a slot that was never written. Every
        // remember block below compares against it by identity.
        val empty = RememberSentinel.EMPTY
        val capture = this.capture

        when (caseId) {

            0 -> {
                val scope = p1 as MeasureHost
                // p3 carries packed constraints, and the child is measured with them unchanged.
                // The placeable's own width and height become the layout size.
                val placed = (p2 as MeasurableItem).measureWith((p3 as PackedConstraints).packed)
                val width = placed.width
                val height = placed.height
                val target = capture as PlacementTarget
                // Placement is deferred to a CallbackDispatcher that holds the placeable and the
                // captured target.
                return LayoutResults.layout(
                    scope,
                    width,
                    height,
                    CallbackDispatcher(7, placed, target)
                )
            }
            1 -> {
                val continuation2 = p3
                val channel = capture as SignalChannel
                // Nothing runs here. p3 and the captured channel are only packaged into a
                // dispatcher, and p1 and p2 are not used.
                return CallbackDispatcher(14, continuation2, channel)
            }
            2 -> {
                p1 as BinaryPair
                val composer = p2 as GroupComposer
                (p3 as Number).toInt()
                // Opens an empty group and closes it at once, then returns the captured value as
                // it is.
                composer.beginGroup(438406499)
                composer.closeGroup(false)
                return capture as GroupValue
            }
            3 -> {
                // Two composers are involved. The modifier is materialized against p2, but it is
                // written into the node through the UpdaterScope's composer.
                val target = (p1 as UpdaterScope).composer
                val composer = p2 as GroupComposer
                (p3 as Number).toInt()
                val keyHash = composer.keyHash
                val materialized = AppUtils.materialize(composer, capture as ModifierChain)
                target.beginGroup(509942095)
                NodeUpdater.set(target, materialized, NodeSetters.setModifier)
                val setKeyHash = NodeSetters.setKeyHash
                if (target.isInserting || target.readRemembered() != keyHash) {
                    SharedHelpers.updateKeyHash(keyHash, target, keyHash, setKeyHash)
                }
                target.closeGroup(false)
                return Unit
            }
            4 -> {
                // p1 is only checked. The returned TargetCall keeps the captured target and p2.
                ArgumentChecks.verify(p1)
                val callTarget = capture as CallTarget
                return TargetCall(6, callTarget, p2)
            }

            5 -> {
                p1 as ModifierChain
                val composer = p2 as GroupComposer
                (p3 as Number).toInt()
                composer.beginGroup(-1522903081)
                composer.beginGroup(131081008)
                // A null captured state falls back to a remembered default, so the rest of this
                // branch always works on a non-null state.
                var state = capture as ComposedState?
                if (state == null) {
                    state = ComposerUtils.rememberDefault(StateDefaults.DEFAULT, composer)
                }
                composer.closeGroup(false)
                val density = composer.readLocal(PointerIconKey.densityKey) as ScreenDensity
                val config = state.config
                // config.size is converted to pixels through the current density. A change in
                // density alone therefore gives a new first value and a new MeasuredValues.
                val first = density.toPixels(config.size)
                val offset = config.offset
                composer.beginGroup(511388516)
                // Kotlin's `or` does not short-circuit. Both hasChanged calls run on every pass,
                // so the composer sees the same sequence of checks whether or not the first key
                // changed.
                val changed = composer.hasChanged(first) or composer.hasChanged(offset)
                var stored = composer.readRemembered()
                if (changed || stored === empty) {
                    stored = MeasuredValues(first, offset)
                    composer.writeRemembered(stored)
                }
                composer.closeGroup(false)
                val measured = stored as MeasuredValues
                // The launched effect is keyed on measured and state, and StateSyncTask receives
                // the same pair.
                Effects.launch(measured, state, StateSyncTask(state, measured, null), composer)
                composer.beginGroup(511388516)
                // StateModifier is rebuilt when either the measured pair or the state changes.
                // Otherwise the remembered instance is returned, so the modifier object stays the
                // same across recompositions.
                val changed2 = composer.hasChanged(measured) or composer.hasChanged(state)
                var stored2 = composer.readRemembered()
                if (changed2 || stored2 === empty) {
                    val controller = state.controller
                    stored2 = StateModifier(measured, controller)
                    composer.writeRemembered(stored2)
                }
                composer.closeGroup(false)
                val result = stored2 as StateModifier
                // This closes the outer group opened at the start of the branch. Each beginGroup
                // in this branch has exactly one matching closeGroup.
                composer.closeGroup(false)
                return result
            }
            6 -> {
                val modifier = p1 as ModifierChain
                val composer = p2 as GroupComposer
                (p3 as Number).toInt()
                composer.beginGroup(-398757863)
                val target = capture as SizeTarget
                val height = target.height
                // Height and padding are animated with identical timed specs built from the same
                // easing.
                val easing = FloatMath.easing
                val heightState = DpAnimations.animate(
                    height,
                    AnimationSpecs.timed(250, 0, easing, 2),
                    composer,
                    0
                )
                val paddingSpec = AnimationSpecs.timed(250, 0, easing, 2)
                val paddingState = DpAnimations.animate(target.padding, paddingSpec, composer, 0)
                // The animated padding and height are read through DpValue on every composition
                // and wrapped around the incoming modifier.
                val result = androidx.compose.foundation.layout.c.j(
                    androidx.compose.foundation.layout.a.e(
                        androidx.compose.foundation.layout.c.m(
                            androidx.compose.foundation.layout.c.d(modifier, 1.0f),
                            ParserQualifier.wrapAlignment
                        ),
                        (paddingState.value as DpValue).value,
                        0.0f,
                        2
                    ),
                    (heightState.value as DpValue).value
                )
                composer.closeGroup(false)
                return result
            }
            7 -> {
                val modifier = p1 as ModifierChain
                val composer = p2 as GroupComposer
                (p3 as Number).toInt()
                composer.beginGroup(1980580247)
                val density = composer.readLocal(PointerIconKey.densityKey) as ScreenDensity
                composer.beginGroup(-492369756)
                var stored = composer.readRemembered()
                if (stored === empty) {
                    // The size cell is created once with PackedSize(0L) and kept for the life of
                    // this slot. Only the callback below is rebuilt.
                    stored = CellFactory.create(PackedSize(0L))
                    composer.writeRemembered(stored)
                }
                composer.closeGroup(false)
                val sizeCell = stored as MutableCell
                val holder = capture as ModifierHolder
                val switchLambda = SwitchLambda3(24, holder, sizeCell)
                composer.beginGroup(-753410549)
                // SizeCallback captures both density and sizeCell, so it is recreated when either
                // of them changes.
                val changed = composer.hasChanged(sizeCell) or composer.hasChanged(density)
                var callback = composer.readRemembered()
                if (changed || callback === empty) {
                    callback = SizeCallback(density, sizeCell, 1)
                    composer.writeRemembered(callback)
                }
                val onSize = callback as Function1<*, *>
                composer.closeGroup(false)
                val inspector = InspectorDefaults.NONE
                // The switch lambda and the size callback share the same sizeCell. They are paired
                // and attached through composedWith.
                val paired = PairedLambda(2, switchLambda, onSize)
                val result = AppUtils.composedWith(modifier, InspectorStub.INFO, paired)
                composer.closeGroup(false)
                return result
            }
            8 -> {
                val scope = p1 as MeasureHost
                val measurable = p2 as MeasurableItem
                val constraints = (p3 as PackedConstraints).packed
                androidx.compose.foundation.layout.c.b(emptyModifier, 0.0f, 3)
                // Width sits in the high 32 bits, height in the low 32 bits.
                val minSize = (capture as TextSizeCache).minSize
                // Each packed minimum is clamped into the incoming range. Example: minSize = (100L
                // shl 32) or 40L with a max width of 80 gives width 80, and height stays 40 if 40
                // lies within the height bounds.
                val placed = measurable.measureWith(
                    PackedConstraints.copy(
                        constraints,
                        (minSize shr 32).toInt().coerceIn(
                            PackedConstraints.minWidth(constraints),
                            PackedConstraints.maxWidth(constraints)
                        ),
                        0,
                        (minSize and 0xffffffffL).toInt().coerceIn(
                            PackedConstraints.minHeight(constraints),
                            PackedConstraints.maxHeight(constraints)
                        ),
                        0,
                        10
                    )
                )
                // Reports the clamped placeable's size as the layout size and places the placeable
                // through PlaceLambda.
                return LayoutResults.layout(scope, placed.width, placed.height, PlaceLambda(placed, 12))
            }
            9 -> {
                p1 as ModifierChain
                val composer = p2 as GroupComposer
                (p3 as Number).toInt()
                composer.beginGroup(1582736677)
                val density = composer.readLocal(PointerIconKey.densityKey) as ScreenDensity
                val fontProvider = composer.readLocal(PointerIconKey.fontProviderKey) as FontProvider
                val direction = composer.readLocal(PointerIconKey.directionKey) as LayoutDir
                composer.beginGroup(511388516)
                val style = capture as TextStyleHolder
                // Style resolution is keyed only on the captured style and the layout direction. A
                // change in density or font provider does not trigger it.
                val styleChanged = composer.hasChanged(style) or composer.hasChanged(direction)
                var resolved = composer.readRemembered()
                if (styleChanged || resolved === empty) {
                    resolved = TextStyles.resolve(style, direction)
                    composer.writeRemembered(resolved)
                }
                composer.closeGroup(false)
                val resolvedStyle = resolved as TextStyleHolder
                composer.beginGroup(511388516)
                val fontChanged = composer.hasChanged(fontProvider) or composer.hasChanged(resolvedStyle)
                var typefaceState = composer.readRemembered()
                // A missing weight, style or synthesis falls back to NORMAL, 0 or 1 before the
                // font is resolved. The result is kept until the provider or the resolved style
                // changes.
                if (fontChanged || typefaceState === empty) {
                    val span = resolvedStyle.span
                    val family = span.family
                    val weight = span.weight ?: FontWeightValue.NORMAL
                    val fontStyle = span.style?.value ?: 0
                    val synthesis = span.synthesis?.value ?: fallbackSynthesis
                    typefaceState = (fontProvider as FontProviderImpl).resolveFont(family, weight, fontStyle, synthesis)
                    composer.writeRemembered(typefaceState)
                }
                composer.closeGroup(false)
                val typeface = typefaceState as ValueHolder
                composer.beginGroup(-492369756)
                var stored = composer.readRemembered()
                // The cache is built only on the first pass and is then changed in place. The
                // caseId 8 instance made below therefore always reads its current minSize.
                if (stored === empty) {
                    val value = typeface.value
                    val cache = TextSizeCache()
                    stored = cache
                    cache.layoutDirection = direction
                    cache.density = density
                    cache.fontProvider = fontProvider
                    // The first pass stores the unresolved style. If resolution changed the style,
                    // the comparison below sees the difference and recomputes minSize with the
                    // resolved style in the same call.
                    cache.style = style
                    cache.typeface = value
                    cache.minSize = TextSizing.computeMinSize(style, density, fontProvider)
                    composer.writeRemembered(stored)
                }
                composer.closeGroup(false)
                val sizeCache = stored as TextSizeCache
                val value = typeface.value
                // direction is compared by identity and the other fields with equals. Any mismatch
                // refreshes every cached field and recomputes minSize.
                if (direction !== sizeCache.layoutDirection || density != sizeCache.density ||
                    fontProvider != sizeCache.fontProvider || resolvedStyle != sizeCache.style ||
                    value != sizeCache.typeface
                ) {
                    sizeCache.layoutDirection = direction
                    sizeCache.density = density
                    sizeCache.fontProvider = fontProvider
                    sizeCache.style = resolvedStyle
                    sizeCache.typeface = value
                    sizeCache.minSize = TextSizing.computeMinSize(resolvedStyle, density, fontProvider)
                }
                // A new caseId 8 instance is created on each pass, but it always wraps the same
                // remembered cache.
                val result = androidx.compose.ui.layout.a.b(
                    emptyModifier, ComposeFunction3Lambda(
                        sizeCache, 8
                    )
                )
                composer.closeGroup(false)
                return result
            }
            else -> {
                p1 as ModifierChain
                val composer = p2 as GroupComposer
                (p3 as Number).toInt()
                composer.beginGroup(-1415685722)
                composer.beginGroup(1157296644)
                val state = capture as TrackedState
                // Remember with a single key: TrackedStateModifier is rebuilt only when the
                // captured state object changes.
                val changed = composer.hasChanged(state)
                var stored = composer.readRemembered()
                if (changed || stored === empty) {
                    stored = TrackedStateModifier(state)
                    composer.writeRemembered(stored)
                }
                composer.closeGroup(false)
                val result = stored as TrackedStateModifier
                composer.closeGroup(false)
                return result
            }
        }
    }
}
