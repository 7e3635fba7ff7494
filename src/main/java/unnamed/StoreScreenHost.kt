/*
 * Draws a duration-selection screen in Jetpack Compose from a BetDurationViewModel, driving the
 * composer's group, remember and node calls directly. The view model's duration state is collected
 * as Compose state, and its selection drives the value shown in a clickable field, whether that
 * field accepts clicks, and whether a DurationHighlightEffect runs with the color animatable whose
 * current value colors the field border. Remembered values (the animatable, the effect block, the
 * click and format actions) live in the composer's slot table and are rebuilt only when their
 * inputs change. The function registers a restart block so it recomposes with the same arguments
 * when state it read changes.
 */
package unnamed

abstract class StoreScreenHost {

    companion object {

        @JvmField
        val DEFAULT_DURATION: Long = kotlin.time.b.f(500, TimeScale.MILLISECONDS)

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun StoreScreen(store: BetDurationViewModel, composer: UiComposer, changed: Int) {
            // The group key must stay the same across recompositions so the slot table lines up; a
            // different key discards the state remembered for this call.
            composer.startRestartGroup(1267211370)
            // When the caller passed no change bits for store (changed and 6 is 0), the composer
            // compares store itself, adding 4 if it differs and 2 if not; otherwise the caller's
            // bits are used as given.
            val dirty = if ((changed and 6) == 0) (if (composer.changed(store)) 4 else 2) or changed else changed
            // The body is skipped only when the low two bits equal 2, meaning store compared
            // unchanged and the caller's bit 0 is clear, and the composer allows skipping.
            if ((dirty and 3) == 2 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // Reading state.value below subscribes this restart scope, so a new duration state
                // triggers recomposition.
                val state = FlowStates.collectAsState((store as BetDurationViewModelImpl).durationState, composer)
                val highlightColor = UiCompat.theme(composer).backgrounds.highlight
                val fieldColor = UiCompat.theme(composer).backgrounds.field
                composer.startReplaceGroup(1849434622)
                // Created once at the field color and kept for the life of this call site; later
                // theme color changes do not recreate it and only reach the effect below.
                var remembered = composer.rememberedValue()
                val empty = ComposerDefaults.EMPTY
                if (remembered === empty) {
                    val spec = AnimationDefaults.spec
                    remembered = ColorAnimatable(
                        ColorValue(fieldColor),
                        ColorConverters.factory.invoke(ColorValue.colorSpaceOf(fieldColor)) as ValueConverter,
                        null,
                        12
                    )
                    composer.updateRememberedValue(remembered)
                }
                val animatable = remembered as ColorAnimatable
                composer.endGroup(false)

                // Highlights the field while a selection is present
                composer.startReplaceGroup(-1980575211)
                // The enclosing replace group keeps slot positions stable whether or not the
                // effect is emitted; once selection becomes null the effect leaves composition.
                if ((state.value as BetDurationState).selection != null) {
                    val key = Unit
                    composer.startReplaceGroup(-1224400529)
                    // The effect block is rebuilt when store, the animatable or either color
                    // changes; the colors are compared with changedLong on their packed long
                    // values.
                    val invalid = composer.changed(store) or composer.changed(animatable) or
                        composer.changedLong(highlightColor) or composer.changedLong(fieldColor)
                    var effect = composer.rememberedValue()
                    if (invalid || effect === empty) {
                        val highlight = DurationHighlightEffect(store, animatable, highlightColor, fieldColor, null)
                        composer.updateRememberedValue(highlight)
                        effect = highlight
                    }
                    val block = effect as Function2<Any?, Any?, Any?>
                    composer.endGroup(false)
                    // Keyed on Unit, so the key itself never changes between recompositions.
                    Effects.launchedEffect(composer, key, block)
                }
                composer.endGroup(false)

                val modifier = EmptyModifier.INSTANCE
                val columnModifier = androidx.compose.foundation.layout.a.k(
                    androidx.compose.foundation.a.b(modifier, UiCompat.theme(composer).backgrounds.screen, BasicShapes.DEFAULT),
                    0.0F, Dimens.topPadding, Dimens.endPadding, 0.0F, 9
                )
                composer.startReplaceGroup(-483455358)
                val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.top, Alignments.startHorizontally, composer)
                composer.startReplaceGroup(-1323940314)
                val columnKeyHash = composer.compoundKeyHash
                val columnLocals = composer.currentLocals()
                val createNode = NodeOps.create
                val columnContent = UiElements.materializerOf(columnModifier)
                // On first composition a new layout node is created; on recomposition the existing
                // node at this slot is reused.
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(createNode)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeOps.setMeasurePolicy
                NodeUpdater.set(composer, columnPolicy, setMeasurePolicy)
                val setLocals = NodeOps.setLocals
                NodeUpdater.set(composer, columnLocals, setLocals)
                val setKeyHash = NodeOps.setKeyHash
                // The key hash is written only when inserting or when it differs from the
                // remembered one, avoiding a node update on every pass.
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    ComposeHelpers.updateKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                ComposeHelpers.applySkippable(0, columnContent, SkippableScope(composer), composer, 2058660585)

                val title = StringResources.get(UiCommon.titleString, composer)
                val titleModifier = androidx.compose.foundation.layout.a.k(modifier, 0.0F, 0.0F, 0.0F, Dimens.titleSpacing, 7)
                val titleStyle = TextStyles.label
                Texts.text(
                    title, titleModifier, UiCompat.theme(composer).textColors.secondary, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65528
                )

                val fieldSize = androidx.compose.foundation.layout.c.e(
                    androidx.compose.foundation.layout.c.d(modifier, 0.4F), Dimens.fieldHeight
                )
                val fieldBackground = UiCompat.theme(composer).backgrounds.field
                val shapeLocal = ShapeLocals.local
                // The border color is the animatable's current value, so whatever the highlight
                // effect sets on it shows on the field outline; background and border share the
                // shape from the current ShapeSet local.
                val fieldModifier = Borders.border(
                    androidx.compose.foundation.a.b(fieldSize, fieldBackground, (composer.consume(shapeLocal) as ShapeSet).shape),
                    (composer.consume(shapeLocal) as ShapeSet).shape,
                    (animatable.currentValue() as ColorValue).packed,
                    1
                )
                // The field accepts clicks only while a selection exists, the same condition under
                // which the highlight effect is emitted.
                val enabled = (state.value as BetDurationState).selection != null
                composer.startReplaceGroup(5004770)
                val storeChanged = composer.changed(store)
                var onClick = composer.rememberedValue()
                // The click action is recreated whenever store changes, so it never holds an
                // earlier view model.
                if (storeChanged || onClick === empty) {
                    onClick = ClickAction(store, 18)
                    composer.updateRememberedValue(onClick)
                }
                val clickAction = onClick as Function0<Unit>
                composer.endGroup(false)
                val rowModifier = androidx.compose.foundation.layout.a.i(
                    UiCommon.clickable(fieldModifier, null, enabled, clickAction, composer, 27), Dimens.fieldPadding, 0.0F, 2
                )
                val verticalAlignment = Alignments.centerVertically
                composer.startReplaceGroup(693286680)
                val rowPolicy = RowPolicies.measurePolicy(Arrangements.start, verticalAlignment, composer)
                composer.startReplaceGroup(-1323940314)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocals = composer.currentLocals()
                val rowContent = UiElements.materializerOf(rowModifier)
                // Same create-or-reuse node steps as the column, reusing the createNode and setter
                // references fetched above.
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(createNode)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, rowPolicy, setMeasurePolicy)
                NodeUpdater.set(composer, rowLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    ComposeHelpers.updateKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                ComposeHelpers.applySkippable(0, rowContent, SkippableScope(composer), composer, 2058660585)

                val rowScope = RowLayoutScope.INSTANCE
                val selection = (state.value as BetDurationState).selection
                // The value text is given the row's remaining space through fillRemaining, so the
                // icon after it keeps its place.
                val valueModifier = rowScope.fillRemaining(modifier, true)
                val valueStyle = TextStyles.body
                val valueColor = UiCompat.theme(composer).textColors.primary
                composer.startReplaceGroup(1849434622)
                var format = composer.rememberedValue()
                // Remembered with no inputs, so the same FormatAction instance serves every
                // recomposition at this call site.
                if (format === empty) {
                    format = FormatAction(27)
                    composer.updateRememberedValue(format)
                }
                val formatAction = format as Function1<Any?, Any?>
                composer.endGroup(false)
                // Selection may be null here; valueField receives it as is together with the
                // format action.
                UiElements.valueField(
                    selection, formatAction, FieldDefaults.standard, valueModifier, null, valueColor, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, valueStyle, composer, 48, 0, 524240
                )
                IconViews.icon(
                    AppIcons.fieldIcon, androidx.compose.foundation.layout.c.h(modifier, Dimens.iconSize), null, null,
                    composer, 0, 12
                )
                // Closes the row and then the column, in reverse order of opening; these must
                // match the starts above for the slot table to stay aligned.
                ComposeHelpers.endLayout(composer, false, true, false, false)
                ComposeHelpers.endLayout(composer, false, true, false, false)
            }
            // endRestartGroup returns a scope only when this call read observable state; its
            // restart block then reruns StoreScreen with the same store and changed bits.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.restartBlock = RestartAction(changed, store, 18)
            }
        }
    }
}
