/*
 * Packs four composable bodies into one three-argument function: switchIndex picks the branch, and
 * state, key, content and block are cast to a different type in each branch. Each branch gets a
 * scope or modifier, the Composer and an int of change flags. It keeps values across
 * recompositions by testing rememberedValue against the EMPTY sentinel, and it closes every group
 * it starts. Index 0 records an animated item's size, 1 wires a host controller to content, and 2
 * animates a target inside a box. Any other index returns a cursor-drawing Modifier; the other
 * branches return Unit.
 */
package unnamed

import androidx.compose.ui.draw.DrawModifierKt
import androidx.compose.ui.graphics.GraphicsLayerModifierKt
import kotlin.jvm.internal.Lambda

class SwitchingComposeLambda(
    val switchIndex: Int,
    val state: Any?,
    val key: Any?,
    val content: Any?,
    val block: Any?
) : Lambda<Any>(3), ComposableFunction3 {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        // EMPTY is what rememberedValue yields when nothing is stored yet, and every remember
        // block below compares against it by identity.
        val empty = ComposerDefaults.EMPTY
        return when (switchIndex) {
            0 -> {
                val scope = p1 as AnimatedScope
                val `$composer` = p2 as Composer
                var `$dirty` = (p3 as Number).toInt()
                // If the caller left the low bits for the first argument unset, they are filled
                // from the composer: 4 if scope changed, 2 if not. For example, p3 = 16 with an
                // unchanged scope gives $dirty = 18.
                if ((`$dirty` and 0xe) == 0) {
                    `$dirty` = `$dirty` or (if (!`$composer`.changed(scope)) 2 else 4)
                }
                // Skips only when the bits under mask 0x5b equal 18 and the composer allows
                // skipping. Continuing the example, 18 and 0x5b is 18, so the body is skipped.
                if ((`$dirty` and 0x5b) == 18 && `$composer`.isSkipping()) {
                    `$composer`.skipToGroupEnd()
                } else {
                    val visible = content as VisibleStates?
                    val rootScope = state as ContentRootScope
                    BindingExtensionsKt.disposableEffect(scope, TrackedValue(visible, key, 2, rootScope), `$composer`)
                    // Written on every composition of this branch, so the map keeps the latest
                    // target size for each key.
                    rootScope.targetSizeMap[key] = (scope as AnimatedVisibilityScopeImpl).targetSize
                    // The content scope is created once and reused, and block is then called with
                    // it and key.
                    `$composer`.startReplaceableGroup(-492369756)
                    var value1 = `$composer`.rememberedValue()
                    if (value1 === empty) {
                        value1 = ContentScopeImpl()
                        `$composer`.updateRememberedValue(value1)
                    }
                    `$composer`.end(false)
                    (block as ComposableContent).invoke(value1 as ContentScopeImpl, key, `$composer`, 0)
                }
                Unit
            }

            1 -> {
                val e = p1 as HostScope
                val `$composer` = p2 as Composer
                (p3 as Number).toInt()
                // The controller is remembered without keys, so it is built only from the first e
                // and block.
                `$composer`.startReplaceableGroup(-492369756)
                var value = `$composer`.rememberedValue()
                if (value === empty) {
                    value = HostController(e, StateReaderLambda(block as MutableValue?, 2))
                    `$composer`.updateRememberedValue(value)
                }
                `$composer`.end(false)
                val p0 = value as HostController
                // The state wrapper is likewise built once, around that same controller.
                `$composer`.startReplaceableGroup(-492369756)
                var value1 = `$composer`.rememberedValue()
                if (value1 === empty) {
                    value1 = ControllerState(ControllerWrapper(p0))
                    `$composer`.updateRememberedValue(value1)
                }
                `$composer`.end(false)
                val p2 = value1 as ControllerState
                // The binding runs only when state holds a CustomTabsBuilder, but its group is
                // opened and closed either way.
                `$composer`.startReplaceableGroup(-1523807258)
                val um1 = state as CustomTabsBuilder?
                if (um1 != null) {
                    DurationChecks.bind(um1, p0, p2, `$composer`, 576)
                }
                `$composer`.end(false)
                `$composer`.startReplaceableGroup(511388516)
                // The host callback is rebuilt on first composition and whenever the controller or
                // the content function changes.
                val changed = `$composer`.changed(p0)
                val value2 = content as Function2<Any?, Any?, Any?>?
                val `$dirty` = changed or `$composer`.changed(value2)
                var value3 = `$composer`.rememberedValue()
                if (`$dirty` || value3 === empty) {
                    value3 = IndexedCallback(5, p0, value2)
                    `$composer`.updateRememberedValue(value3)
                }
                `$composer`.end(false)
                val p1 = value3 as Function2<Any?, Any?, Any?>
                // key serves as the modifier passed to the host content.
                NavigationUi.hostContent(p2, key as Modifier?, p1, `$composer`, 0b1000)
                Unit
            }

            2 -> {
                val function2 = p1 as Function2<Any?, Any?, Any?>
                val `$composer` = p2 as Composer
                var `$dirty` = (p3 as Number).toInt()
                // The same flag filling as branch 0, except that function2 is compared with
                // changedInstance.
                if ((`$dirty` and 0xe) == 0) {
                    `$dirty` = `$dirty` or (if (!`$composer`.changedInstance(function2)) 2 else 4)
                }
                if ((`$dirty` and 0x5b) == 18 && `$composer`.isSkipping()) {
                    `$composer`.skipToGroupEnd()
                } else {
                    val rk = key as NavigationTarget?
                    val rk0 = state as NavigationTarget?
                    val enabled = rk0 == rk
                    // If state equals key, enabled is true and iDepth is 150. iRadius is then 75,
                    // or 0 when content holds exactly one non-null item. When they differ, the
                    // values are 75 and 0.
                    val iDepth = if (enabled) 150 else 75
                    val iRadius = if (!enabled) 0 else {
                        if ((content as ArrayList<*>).filterNotNull().size != 1) 75 else 0
                    }

                    val type = SegmentShapeHelper(iDepth, iRadius, DefaultShape.alphaCurve)
                    val callback = TargetCallback(21, rk0, block as TargetHandler?)
                    // Alpha starts at 0 for the selected target and at 1 otherwise, and the
                    // animatable is created only on first composition.
                    var value1 = ComposerGroups.startAndRemember(`$composer`, 1016418159, -492369756)
                    if (value1 === empty) {
                        value1 = BindingExtensionsKt.animatable(if (!enabled) 1.0f else 0.0f)
                        `$composer`.updateRememberedValue(value1)
                    }
                    `$composer`.end(false)
                    val p0 = value1 as RepositoryHolder
                    // The effect receives the remembered animatable, the current enabled value,
                    // the alpha curve helper and the target callback.
                    BindingExtensionsKt.launchedEffect(
                        `$composer`,
                        enabled,
                        AlphaAnimationEffect(p0, enabled, type, callback, null)
                    )
                    val p2 = p0.animationState
                    `$composer`.end(false)

                    val type1 = SegmentShapeHelper(iDepth, iRadius, DefaultShape.scaleCurve)
                    `$composer`.startReplaceableGroup(2003504988)
                    `$composer`.startReplaceableGroup(-492369756)
                    var value2 = `$composer`.rememberedValue()
                    if (value2 === empty) {
                        // Scale starts at 0.8 for the selected target and at 1 otherwise, and it
                        // is remembered once like the alpha.
                        value2 = BindingExtensionsKt.animatable(if (!enabled) 1.0f else 0.8f)
                        `$composer`.updateRememberedValue(value2)
                    }
                    `$composer`.end(false)
                    val p1 = value2 as RepositoryHolder
                    BindingExtensionsKt.launchedEffect(`$composer`, enabled, ScaleAnimationEffect(p1, enabled, type1, null))
                    val p = p1.animationState
                    `$composer`.end(false)

                    // scale on both axes, alpha from the first animation
                    val rest = GraphicsLayerModifierKt.graphicsLayer(
                        ModifierCompanion.INSTANCE,
                        (p.valueState.value as Number).toFloat(),
                        (p.valueState.value as Number).toFloat(),
                        (p2.valueState.value as Number).toFloat(),
                        null,
                        false,
                        131064
                    )
                    val mod = InspectionModeCheck.withSemantics(rest, false, TargetSemanticsLambda(rk0, 0))

                    // From here a box layout node is emitted by hand. The measure policy, key hash
                    // and local map are captured before the node starts and then written into it.
                    `$composer`.startReplaceableGroup(733328855)
                    val measurePolicy = BoxMeasure.rememberPolicy(Alignments.boxAlignment, false, `$composer`)
                    `$composer`.startReplaceableGroup(-1323940314)
                    val keyHash = `$composer`.compoundKeyHash
                    val locals = `$composer`.currentLocalMap()
                    val factory = NodeUpdaters.nodeFactory
                    val res = LayoutNodes.materializerOf(mod)
                    `$composer`.startReusableNode()
                    // On first composition a node is made from the factory; later passes reuse the
                    // existing one.
                    if (`$composer`.inserting) {
                        `$composer`.createNode(factory)
                    } else {
                        `$composer`.useNode()
                    }
                    ComposerSetter.update(`$composer`, measurePolicy, NodeUpdaters.setMeasurePolicy)
                    ComposerSetter.update(`$composer`, locals, NodeUpdaters.setLocals)
                    val setKeyHash = NodeUpdaters.setKeyHash
                    // The key hash is written only for a new node or when the stored value differs
                    // from it.
                    if (`$composer`.inserting || `$composer`.rememberedValue() != keyHash) {
                        ComposeHelpers.updateKeyHash(keyHash, `$composer`, keyHash, setKeyHash)
                    }
                    ComposeHelpers.startSkippable(0, res, UpdaterScope(`$composer`), `$composer`, 2058660585)

                    // Masking with 0xe forwards only the flag bits that describe function2.
                    function2.invoke(`$composer`, `$dirty` and 0xe)
                    // These four calls close, innermost first, what the box block opened, and
                    // end(true) pairs with the reusable node. A mismatch would leave the groups
                    // unbalanced.
                    `$composer`.end(false)
                    `$composer`.end(true)
                    `$composer`.end(false)
                    `$composer`.end(false)
                }
                Unit
            }

            else -> {
                val p0 = p1 as Modifier
                val `$composer` = p2 as Composer
                (p3 as Number).toInt()
                // One animatable starting at 1 is remembered for the cursor and shared by the
                // blink effect and the draw lambda.
                var value = ComposerGroups.startAndRemember(`$composer`, 1634330012, -492369756)
                if (value === empty) {
                    value = BindingExtensionsKt.animatable(1.0f)
                    `$composer`.updateRememberedValue(value)
                }
                `$composer`.end(false)
                val p2 = value as RepositoryHolder

                // no cursor is drawn for a solid brush without a color
                val brush = state as Brush?
                var enabled = true
                if (brush is SolidColorBrush && brush.color == ColorValues.unspecified) {
                    enabled = false
                }

                val p6 = key as CursorProvider
                val rest: Modifier
                // A cursor is drawn only when the provider has focus, the selection is collapsed
                // and the brush is drawable. In any other case an empty modifier results.
                if (p6.hasFocus()) {
                    val update = content as StateUpdate
                    val selection = update.selection
                    if (KeyCompare.isCollapsed(selection) && enabled) {
                        val range = KeyCompare(selection)
                        val blink = CursorBlinkEffect(p2, null)
                        // text and the selection range are the keys handed to the effect, together
                        // with the blink effect.
                        BindingExtensionsKt.launchedEffectWithKeys(update.text, range, blink, `$composer`)
                        rest = DrawModifierKt.drawWithContent(
                            p0,
                            CursorDrawLambda(
                                p2,
                                block as OffsetMapper?,
                                update,
                                p6,
                                state as Brush?,
                                2
                            )
                        )
                    } else {
                        rest = ModifierCompanion.INSTANCE
                    }
                } else {
                    rest = ModifierCompanion.INSTANCE
                }
                `$composer`.end(false)
                // Unlike the other branches, this one returns the built Modifier.
                rest
            }
        }
    }
}
