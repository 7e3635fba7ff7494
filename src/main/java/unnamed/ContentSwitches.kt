/*
 * Defines sizing, spacing and animation constants plus two composables. ToggleBox draws a centered
 * IconSize box in DefaultShape whose shadow follows a state derived from checked and state. Its
 * color is adjusted by any provided elevation overlay, and it crossfades its content when checked
 * flips. ProgressIndicator animates a progress value derived from state and draws it on a canvas,
 * together with a counter that starts at 1. Both register a restart block that reruns them with
 * their original arguments.
 */
package unnamed

@JvmField val IconSize = 40f

@JvmField val DefaultShape = RoundShapes.full

@JvmField val StrokeWidth = 7.5f

@JvmField val SmallSpacing = 2.5f

@JvmField val MediumSpacing = 10f
@JvmField val SmallPadding = 5f

@JvmField val SelectedElevation = 6f
/**
 * Used by ProgressIndicator: a 300 ms tween with the default easing drives its animated progress.
 */
@JvmField val ProgressAnimation = AnimationSpecs.tween(300, 0, Easings.defaultEasing, 2)

fun ToggleBox(
    checked: Boolean,
    state: SwitchState,
    modifier: UiModifier,
    color: Long,
    contentColor: Long,
    enabled: Boolean,
    composer: ComposerContext,
    changed: Int
) {
    composer.startRestart(308716636)
    val baseModifier = BaseModifier.instance
    val background = color
    val foreground = contentColor
    // Keeps only bits 1 to 3 of changed, which are OR-ed with 0x6180 and passed on as the
    // crossfade's change flags.
    val checkedFlags = changed and 0xe
    composer.startGroup(511388516)
    // The derived state is rebuilt only when checked or state changed since the last composition,
    // or when the slot has never been filled; otherwise the cached one is reused.
    val invalid = composer.hasChanged(checked) or composer.hasChanged(state)
    var raised = composer.nextSlot()
    if (invalid || raised === SlotMarkers.empty) {
        raised = StateFactory.derivedOf(StateLambda(checked, state, 3))
        composer.updateSlot(raised)
    }
    composer.endGroup(false)
    val raisedState = raised as ValueState
    // With no elevation overlay provided, surfaceColor falls back to the raw color; with one, the
    // color is adjusted for SelectedElevation.
    val overlay = composer.current(ElevationLocals.overlay) as ElevationOverlay?
    composer.startGroup(52228748)
    val overlaid: ColorValue?
    if (overlay == null) {
        overlaid = null
    } else {
        val adjusted = overlay.apply(background, SelectedElevation, composer, 48)
        overlaid = ColorValue(adjusted)
    }
    composer.endGroup(false)
    val surfaceColor = if (overlaid != null) overlaid.value else background
    val shaped = ModifierChain.combine(
        androidx.compose.foundation.layout.c.h(modifier, IconSize),
        ModifierChain.defaultMode,
        androidx.compose.ui.graphics.a.a(
            androidx.compose.ui.draw.a.c(baseModifier, CommonValues.clipShape),
            ToggleLayerBlock(state, false)
        )
    )
    // The box only casts a shadow while the derived state is true.
    val elevation = if (raisedState.value as Boolean) SelectedElevation else 0f
    val shape = DefaultShape
    // Shadow and background both use DefaultShape, so the filled surface matches its shadow
    // outline.
    val boxModifier = androidx.compose.foundation.a.b(
        ShadowModifiers.shadow(shaped, elevation, shape, true),
        surfaceColor,
        shape
    )
    composer.startGroup(733328855)
    val policy = BoxLayout.measurePolicy(Alignments.center, false, composer)
    composer.startGroup(-1323940314)
    val keyHash = composer.compoundKey
    val locals = composer.localMap()
    val factory = NodeSetters.factory
    val content = LayoutMaterializer.materialize(boxModifier)
    // A fresh node is created only while the composer is inserting; otherwise the existing node is
    // reused, and then policy and locals are set on it.
    composer.startNode()
    if (composer.inserting) {
        composer.createNode(factory)
    } else {
        composer.useNode()
    }
    NodeUpdater.set(composer, policy, NodeSetters.setPolicy)
    NodeUpdater.set(composer, locals, NodeSetters.setLocals)
    val setKeyHash = NodeSetters.setKeyHash
    // The key hash is written only when inserting or when the stored slot differs from the current
    // key.
    if (composer.inserting || composer.nextSlot() != keyHash) {
        OutlinedHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
    }
    OutlinedHelpers.applyContent(0, content, NodeUpdateScope(composer), composer, 2058660585)
    // Content crossfades over 100 ms whenever checked flips, with ToggleContentLambda receiving
    // contentColor and state.
    Transitions.crossfade(
        checked,
        null,
        AnimationSpecs.tween(100, 0, null, 6),
        null,
        LambdaFactory.composable(composer, 1853731063, ToggleContentLambda(foreground, state)),
        composer,
        checkedFlags or 0x6180,
        10
    )
    // These end calls must stay paired with the group and node starts above; adding or removing
    // one on either side unbalances the composer.
    composer.endGroup(false)
    composer.endGroup(true)
    composer.endGroup(false)
    composer.endGroup(false)
    // When a restart scope exists, its block reruns ToggleBox with the same arguments, including
    // the original changed flags.
    val scope = composer.endRestart()
    if (scope != null) {
        scope.updateBlock = ToggleRestartLambda(checked, state, modifier, color, contentColor, enabled, changed)
    }
}

fun ProgressIndicator(
    state: SwitchState,
    color: Long,
    modifier: UiModifier,
    composer: ComposerContext,
    changed: Int
) {
    composer.startRestart(-486016981)
    composer.startGroup(-492369756)
    // The counter is created once with value 1 and kept in the slot table; unlike the progress
    // state it is never recreated when state changes.
    var cached = composer.nextSlot()
    val empty = SlotMarkers.empty
    if (cached === empty) {
        val holder = FlowKt.mutableIntState()
        cached = holder
        holder.setValue(1)
        composer.updateSlot(cached)
    }
    composer.endGroup(false)
    val counter = cached as IntState
    composer.startGroup(1157296644)
    val invalid = composer.hasChanged(state)
    var progress = composer.nextSlot()
    // Progress is derived from state and rebuilt only when state changes or the slot is empty.
    if (invalid || progress === empty) {
        progress = StateFactory.derivedOf(ProgressLambda(state, 0))
        composer.updateSlot(progress)
    }
    composer.endGroup(false)
    // The derived value is read as a Number and animated with ProgressAnimation, so a jump from 0
    // to 1 plays out over 300 ms rather than snapping.
    val animated = FloatAnimations.animateFloat(
        ((progress as ValueState).value as Number).toFloat(),
        ProgressAnimation,
        null,
        composer,
        48,
        28
    )
    // The draw block gets state, the animated fraction, color and the counter; semantics are
    // attached to the caller's modifier.
    CanvasLayout.canvas(
        SemanticsModifiers.semantics(modifier, false, CommonValues.emptySemantics),
        ProgressDrawLambda(state, animated, color, counter),
        composer,
        0
    )
    // When a restart scope exists, its block reruns ProgressIndicator with the same state, color,
    // modifier and flags.
    val scope = composer.endRestart()
    if (scope != null) {
        scope.updateBlock = ProgressRestartLambda(state, color, modifier, changed)
    }
}
