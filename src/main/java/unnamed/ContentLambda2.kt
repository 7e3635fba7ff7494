/*
 * A two-argument composable body that branches on variant. Variant 0 emits one row layout node
 * around the caller's content. Any other variant supplies a value derived from the current theme
 * and hosts a remembered variant-0 instance built from the same scroll state, padding and content.
 * Both branches check the changed mask first and reuse the previous output instead of rebuilding.
 */
package unnamed

import kotlin.jvm.internal.Lambda

// Variant 0 lays out the content in a padded row; other variants wrap variant 0 in the theme provider.
class ContentLambda2(
    val scrollState: ScrollingState,
    val paddingValues: InsetPadding,
    val content: ContentFunction,
    val variant: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                // The previous output is reused only when the changed bits masked with 0xb equal 2
                // and the composer allows skipping. Any other combination rebuilds the row.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val fullWidth = androidx.compose.foundation.layout.c.d(EmptyModifier.INSTANCE, 1.0f)
                    // The chain starts from fullWidth, adds a pointer-input handler that reports
                    // to scrollState through StateCallback, then paddingValues, then
                    // ContentAlignment.DEFAULT. Reordering these changes which layers the gesture
                    // and the padding wrap.
                    val modifier = androidx.compose.foundation.layout.c.e(
                        androidx.compose.foundation.layout.a.f(
                            GestureModifiers.pointerInput(fullWidth, UnitKey.INSTANCE, StateCallback(scrollState, 10)),
                            paddingValues
                        ),
                        ContentAlignment.DEFAULT
                    )
                    val arrangement = Arrangements.START
                    val alignment = LayoutArrangement.TOP
                    // Each group and node started here is closed by the endNodeGroups call after
                    // the content. A start without its matching end would unbalance the composer's
                    // group stack.
                    composer.startReplaceableGroup(693286680)
                    val measurePolicy = RowLayout.measurePolicy(arrangement, alignment, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap()
                    val factory = UiNodeOps.CONSTRUCTOR
                    val materializer = ComposeHelpers.materializerOf(modifier)
                    composer.startReusableNode()
                    // On first composition a new node is built from factory. On later passes the
                    // existing node is reused, and only its properties are updated below.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdates.set(composer, measurePolicy, UiNodeOps.SET_MEASURE_POLICY)
                    NodeUpdates.set(composer, locals, UiNodeOps.SET_RESOLVED_LOCALS)
                    val setKeyHash = UiNodeOps.SET_COMPOSITE_KEY_HASH
                    // The key hash is written to the node only when inserting or when the
                    // remembered value differs, so unchanged recompositions skip that update.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        InlineHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    InlineHelpers.applyMaterializer(0, materializer, ComposerUpdater(composer), composer, 2058660585)
                    // The content runs inside the new node with ButtonScope.INSTANCE as its
                    // receiver, after the measure policy and locals have been set.
                    content.invoke(ButtonScope.INSTANCE, composer, 6)
                    InlineHelpers.endNodeGroups(composer, false, true, false, false)
                }
            }
            else -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    HoverEventChecks.provide(
                        ThemeValues.INSTANCE.from(ThemeReader.current(composer, 6)),
                        CaptionText.rememberLambda(composer, 600325466, ContentLambda2(scrollState, paddingValues, content, 0)),
                        composer,
                        48
                    )
                }
            }
        }
    }
}
