/*
 * Runs one of five composable bodies, chosen by the id given to the constructor and reached
 * through the shared companion instances. invoke casts its four untyped arguments to a scope, a
 * value, the Composer and a change mask, then emits UI for that value inside start and end group
 * calls that must balance. Branches 1 and 4 build a box layout node by hand: open groups, start
 * the node, create or reuse it, set its measure policy, locals and key hash, apply the modifier
 * materializer, emit the children, then close everything in reverse. invoke returns Unit unless a
 * branch throws.
 */
package unnamed

import androidx.compose.foundation.layout.FillElement

/**
 * Composable content bodies; [id] selects which one runs.
 */
class ContentLambda5(@JvmField val id: Int) : QuadFunction {

    /**
     * Dispatches on id. The change mask is converted to Int in every branch, but only branches 2
     * and 3 read it. Each cast throws ClassCastException when an argument has another type, so
     * each instance must be called with the scope and value type its own branch expects: a
     * Boolean? for 0, a StoryState for 1, a ContentItem for 2, an ItemScope with a Number for 3,
     * and ComposableContent otherwise.
     */
    override fun invoke(
        scope: Any?,
        value: Any?,
        composerValue: Any?,
        changed: Any?
    ): Any? {
        // The shared base modifier, used in the spinner's modifier in branch 1 and in the box
        // modifier in branch 4.
        val modifier = BaseModifier.INSTANCE
        when (id) {
            0 -> {
                scope as TopShelfScope
                val shown = value as Boolean?
                val composer = composerValue as Composer
                (changed as Number).toInt()
                // Each of the three outcomes gets its own group key, so switching between true,
                // false and null replaces the group instead of reusing slots written by another
                // outcome.
                if (shown == true) {
                    composer.startGroup(-1189057083)
                    IconComposables.icon(Icons.ENABLED_ICON, null, null, null, composer, 0, 14)
                    composer.endGroup(false)
                } else if (shown == false) {
                    composer.startGroup(-1189054427)
                    IconComposables.icon(Icons.DISABLED_ICON, null, null, null, composer, 0, 14)
                    composer.endGroup(false)
                } else {
                    if (shown != null) {
                        throw ComposeErrors.invalidBranch(-1189058305, composer, false)
                    }
                    // Only null reaches this point, so nothing is drawn, but an empty group is
                    // still emitted to keep the group structure balanced.
                    composer.startGroup(-1189051848)
                    composer.endGroup(false)
                }
            }
            1 -> {
                scope as TopShelfScope
                val state = value as StoryState
                val composer = composerValue as Composer
                (changed as Number).toInt()
                // The same label resource fills the placeholder in both the title and the message,
                // and it is looked up through the composer each time it is passed.
                val label = ColorKt.LABEL
                // Activation and preview states show a status panel, the error state shows a
                // spinner in a box, and any other StoryState throws.
                if (state is CreateAccountActivationState) {
                    composer.startGroup(204433143)
                    storyPreviewComposables.StatusPanel(
                        Icons.ACTIVATION_ICON,
                        StringResources.formattedString(
                            MaterialTheme.ACTIVATION_TITLE,
                            arrayOf<Any>(StringResources.string(label, composer)),
                            composer
                        ),
                        StringResources.formattedString(
                            MaterialTheme.ACTIVATION_MESSAGE,
                            arrayOf<Any>(StringResources.string(label, composer)),
                            composer
                        ),
                        composer,
                        0
                    )
                    composer.endGroup(false)
                } else if (state is StoryPreviewState) {
                    composer.startGroup(205109439)
                    // The preview message is formatted with two arguments in this order: the label
                    // text, then the state's detail.
                    storyPreviewComposables.StatusPanel(
                        Icons.PREVIEW_ICON,
                        StringResources.string(MaterialTheme.PREVIEW_TITLE, composer),
                        StringResources.formattedString(
                            MaterialTheme.PREVIEW_MESSAGE,
                            arrayOf<Any>(StringResources.string(label, composer), state.detail),
                            composer
                        ),
                        composer,
                        0
                    )
                    composer.endGroup(false)
                } else {
                    if (state !is StoryErrorState) {
                        throw ComposeErrors.invalidBranch(1669161067, composer, false)
                    }
                    composer.startGroup(205735298)
                    val fill: FillElement = androidx.compose.foundation.layout.c.c
                    // The groups opened here, the node and the materializer are closed in reverse
                    // by endLayout, and the endGroup after it closes the error branch's own group.
                    composer.startGroup(733328855)
                    val measurePolicy = BoxLayout.measurePolicy(Alignments.START, false, composer)
                    composer.startGroup(-1323940314)
                    val keyHash = composer.currentKeyHash
                    val locals = composer.currentLocals()
                    val factory = UiNodeOps.CONSTRUCTOR
                    val materializer = LayoutHelpers.materializerOf(fill)
                    // startNode must come before createNode or useNode: a new node is created only
                    // while inserting, otherwise the node already in place is reused.
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, measurePolicy, UiNodeOps.SET_MEASURE_POLICY)
                    NodeUpdater.set(composer, locals, UiNodeOps.SET_LOCALS)
                    val setKeyHash = UiNodeOps.SET_KEY_HASH
                    // The key hash is written only on first insertion or when the stored slot no
                    // longer equals it, so an unchanged node is not updated again.
                    if (composer.inserting || composer.nextSlot() != keyHash) {
                        ComposeHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    // The modifier materializer is applied to the node before any child is
                    // emitted.
                    ComposeHelpers.applyMaterializer(0, materializer, SkippableUpdater(composer), composer, 2058660585)
                    // The spinner is the box's only child, centered inside it.
                    ProgressIndicators.spinner(
                        androidx.compose.foundation.layout.b.a.a(modifier, Alignments.CENTER),
                        0, 0, 0L, 0L, composer, 0, 30
                    )
                    ComposeHelpers.endLayout(composer, false, true, false, false)
                    composer.endGroup(false)
                }
            }
            2 -> {
                scope as TopShelfScope
                val item = value as ContentItem
                val composer = composerValue as Composer
                val flags = (changed as Number).toInt()
                // Shifts the mask right by 3 and keeps the bits under 0xe, passing the value's
                // change flags on as the item's own; for example, flags 0x30 become 0x6.
                ItemComposables.render(item, composer, (flags shr 3) and 0xe)
            }
            3 -> {
                scope as ItemScope
                (value as Number).toInt()
                val composer = composerValue as Composer
                val flags = (changed as Number).toInt()
                // Skips only when the masked value equals 128 (bit 7 set, bit 0 clear) and the
                // composer reports that it can skip; for example, flags 0x80 may skip, but 0x81
                // never does.
                if ((flags and 0x81) == 128 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    ListRows.row(composer, 0)
                }
            }
            else -> {
                scope as TopShelfScope
                val content = value as ComposableContent
                val composer = composerValue as Composer
                (changed as Number).toInt()
                // Theme colors are read in a group of their own; the palette background and the
                // rectangle shape then feed the modifier used for the box below.
                composer.startGroup(-984099018)
                val colors = composer.consume(ThemeLocals.COLORS) as ThemeColors
                composer.endGroup(false)
                val background = androidx.compose.foundation.a.b(modifier, colors.palette.background, Shapes.RECTANGLE)
                composer.startGroup(733328855)
                val measurePolicy = BoxLayout.measurePolicy(Alignments.START, false, composer)
                composer.startGroup(-1323940314)
                val keyHash = composer.currentKeyHash
                val locals = composer.currentLocals()
                val factory = UiNodeOps.CONSTRUCTOR
                val materializer = LayoutHelpers.materializerOf(background)
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, measurePolicy, UiNodeOps.SET_MEASURE_POLICY)
                NodeUpdater.set(composer, locals, UiNodeOps.SET_LOCALS)
                val setKeyHash = UiNodeOps.SET_KEY_HASH
                if (composer.inserting || composer.nextSlot() != keyHash) {
                    ComposeHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                ComposeHelpers.applyMaterializer(0, materializer, SkippableUpdater(composer), composer, 2058660585)
                (content as ComposableBlock).render(composer, 0)
                // These four closes follow the same flag order as the endLayout call in branch 1
                // and must balance the groups and node opened above.
                composer.endGroup(false)
                composer.endGroup(true)
                composer.endGroup(false)
                composer.endGroup(false)
            }
        }
        // The composable output is the effect on the composer; the return value carries nothing.
        return Unit
    }

    companion object {
        /**
         * One shared instance per branch: ids 0 to 3 match the when cases, and 4 falls to the else
         * branch.
         */
        @JvmField val TOGGLE_ICON = ContentLambda5(0)
        @JvmField val STORY_STATE = ContentLambda5(1)
        @JvmField val ITEM_CONTENT = ContentLambda5(2)
        @JvmField val LIST_ROW = ContentLambda5(3)
        @JvmField val THEMED_BOX = ContentLambda5(4)
    }
}
