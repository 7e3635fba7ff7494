/*
 * Composable body shared by two slots and chosen by kind. Kind 0 draws the end content of a search
 * field: a padded clickable row holding a vertical divider and a tri-state checkbox, which read
 * the SearchFieldState held in scope. Any other kind takes the text as its first argument. A
 * non-null text draws the editable field, with a kind 0 instance as its end content and an overlay
 * while disabled. A null text draws a background placeholder of the same size. Callbacks sit in
 * remembered composer slots and are rebuilt only when botSettings or the scope they capture
 * change.
 */
package unnamed

class SearchFieldEndContentLambda(
    @JvmField val botSettings: BetFilterUtils,
    @JvmField val scope: Scope2,
    @JvmField val kind: Int,
) : ComposeFunction3 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as EndContentScope
                val composer = p2 as UiComposer
                val changed = (p3 as Number).toInt()
                // Skips when the flags masked with 0x11 equal 16 and the composer allows skipping.
                // For example, changed = 16 can skip, but 17 always redraws.
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = EmptyModifier.INSTANCE
                    val fillWidth = androidx.compose.foundation.layout.c.c(modifier, 1.0f)

                    // The interaction source is created only when the slot still holds EMPTY, so
                    // the same instance survives recomposition.
                    composer.startGroup(1849434622)
                    var interactionsValue = composer.rememberedValue()
                    val empty = ComposerDefaults.EMPTY
                    if (interactionsValue === empty) {
                        interactionsValue = MutableInteractions()
                        composer.updateRememberedValue(interactionsValue)
                    }
                    val interactions = interactionsValue as MutableInteractions
                    composer.endGroup(false)

                    composer.startGroup(-1633490746)
                    val settings = botSettings
                    val changedSettings = composer.changedInstance(settings)
                    val state = scope
                    // The row click action is rebuilt when the settings instance or the scope
                    // changed, or when the slot is empty.
                    val invalid = changedSettings or composer.changed(state)
                    var clickValue = composer.rememberedValue()
                    if (invalid || clickValue === empty) {
                        // Kind 0 of EndContentAction serves the row click; kind 1 below serves the
                        // checkbox toggle.
                        clickValue = EndContentAction(settings, state, 0)
                        composer.updateRememberedValue(clickValue)
                    }
                    val onClick = clickValue as Function0<*>
                    composer.endGroup(false)

                    // Padding follows clickable in the modifier chain, so the end padding still
                    // lies inside the click area.
                    val clickable = ComposeUi.clickable(fillWidth, interactions, false, onClick, composer, 28)
                    val endPadding = Dimens.paddingEnd
                    val padded = androidx.compose.foundation.layout.a.k(clickable, 0.0f, 0.0f, endPadding, 0.0f, 11)
                    val alignment = Alignments.centerVertically

                    // row layout holding the divider and the checkbox
                    composer.startGroup(693286680)
                    val measurePolicy = RowLayout.measurePolicy(Arrangements.start, alignment, composer)
                    composer.startGroup(-1323940314)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentLocalMap()
                    val factory = NodeOps.constructor
                    val materializer = Materializers.materializerOf(padded)
                    // When inserting, a new layout node is created; otherwise the existing node is
                    // reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, measurePolicy, NodeOps.setMeasurePolicy)
                    NodeUpdater.set(composer, localMap, NodeOps.setLocalMap)
                    val setKeyHash = NodeOps.setCompositeKeyHash
                    // The key hash is written to the node only on insert or when it differs from
                    // the remembered value.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeOutlines.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeOutlines.applyMaterializer(0, materializer, SkippableUpdater(composer), composer, 2058660585)
                    // The divider gets the same end padding as the row and a fixed height from
                    // Dimens.
                    Dividers.vertical(
                        0, 0L, composer,
                        androidx.compose.foundation.layout.c.e(
                            androidx.compose.foundation.layout.a.k(modifier, 0.0f, 0.0f, endPadding, 0.0f, 11),
                            Dimens.dividerHeight
                        )
                    )
                    // Only On or Off is produced here, from the selected flag.
                    val checkState = if ((state.value as SearchFieldState).selected) CheckState.On else CheckState.Off

                    composer.startGroup(-1633490746)
                    val toggleInvalid = composer.changedInstance(settings) or composer.changed(state)
                    var toggleValue = composer.rememberedValue()
                    if (toggleInvalid || toggleValue === empty) {
                        toggleValue = EndContentAction(settings, state, 1)
                        composer.updateRememberedValue(toggleValue)
                    }
                    val onToggle = toggleValue as Function0<*>
                    composer.endGroup(false)

                    // The enabled flag reaches the checkbox only through this modifier; the toggle
                    // callback is passed either way.
                    val checkboxModifier = ModifierExt.enabledAlpha(modifier, (state.value as SearchFieldState).enabled)
                    Checkboxes.triState(
                        checkState, onToggle, checkboxModifier, 0.0f, 0.0f, 0.0f, 0L, 0L, 0L, 0L,
                        composer, 0, 1016
                    )
                    ComposeOutlines.endRowGroups(composer, false, true, false, false)
                }
            }
            else -> {
                val text = p1 as String?
                val composer = p2 as UiComposer
                var changed = (p3 as Number).toInt()
                // When the caller gave no change bits for text, the composer decides: 4 if text
                // changed, 2 if not.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(text)) 4 else 2
                }
                // Skips only when the flags masked with 0x13 equal 18. For example, 18 (text
                // unchanged) can skip, but 20 (text changed) masks to 16 and redraws.
                if ((changed and 0x13) == 18 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = EmptyModifier.INSTANCE
                    // The field takes full width and a fixed height, then gets the enabled flag
                    // through enabledAlpha.
                    if (text != null) {
                        composer.startGroup(1770136585)
                        val sized = androidx.compose.foundation.layout.c.e(
                            androidx.compose.foundation.layout.c.d(modifier, 1.0f),
                            Dimens.fieldHeight
                        )
                        val state = scope
                        val enabledModifier = ModifierExt.enabledAlpha(sized, (state.value as SearchFieldState).enabled)
                        // The ViewRequester is resolved inside its own groups and reused until the
                        // requester scope changes.
                        val requesterScope = ComposeOutlines.startRequesterGroups(composer, 414512006, composer, 1274527078, false)
                        composer.startGroup(511388516)
                        val requesterInvalid = composer.changed(null) or composer.changed(requesterScope)
                        val requesterValue = composer.rememberedValue()
                        val empty = ComposerDefaults.EMPTY
                        val requester = if (requesterInvalid || requesterValue === empty) {
                            ComposeOutlines.resolveRequester(ViewRequesterImpl::class.java, requesterScope, null, null, composer)
                        } else {
                            requesterValue
                        }
                        composer.endGroup(false)
                        composer.endGroup(false)
                        val requesterModifier = ComposeUi.withRequester(enabledModifier, requester as ViewRequester)

                        composer.startGroup(-984099018)
                        val theme = composer.consume(ThemeLocals.current) as AppTheme
                        composer.endGroup(false)
                        val background = theme.colors.background
                        val shape = (composer.consume(ShapeLocals.current) as AppShapes).medium
                        // The placeholder is the state's hint followed by one space.
                        val placeholder = PlaceholderText(ComposeOutlines.concat((state.value as SearchFieldState).hint, " "))

                        composer.startGroup(5004770)
                        val settings = botSettings
                        val changedSettings = composer.changedInstance(settings)
                        var valueChange = composer.rememberedValue()
                        if (changedSettings || valueChange === empty) {
                            // The value-change and clear callbacks capture only settings, so they
                            // are rebuilt only when the settings instance changes or the slot is
                            // empty.
                            valueChange = ValueChangeAction(settings, 18)
                            composer.updateRememberedValue(valueChange)
                        }
                        val onValueChange = valueChange as Function1<*, *>
                        composer.endGroup(false)

                        composer.startGroup(5004770)
                        val changedSettingsForClear = composer.changedInstance(settings)
                        var clearValue = composer.rememberedValue()
                        if (changedSettingsForClear || clearValue === empty) {
                            clearValue = SearchAction(settings, 2)
                            composer.updateRememberedValue(clearValue)
                        }
                        val onClear = clearValue as Function0<*>
                        composer.endGroup(false)

                        // End content is a kind 0 instance of this class with the same settings
                        // and scope. The text's change bits move up 12 places into the text
                        // argument's slot: changed = 4 gives 0x4000.
                        ComposeUi.editTextWithEndContent(
                            requesterModifier, onValueChange, onClear, null, text, null, true, false, 3, false, 0,
                            null, placeholder, null, null, background, 0L, 0L, null, 0.0f, shape, false, null, false,
                            ComposableLambdas.composableLambda(composer, -2091157325, SearchFieldEndContentLambda(settings, state, 0)),
                            composer, ((changed shl 12) and 0xe000) or 0x6180000, 0, 24576, 15691432
                        )
                        // while the field is disabled, a clickable overlay covers it
                        if (!(state.value as SearchFieldState).enabled) {
                            val clipped = ModifierClip.clip(modifier, ShapeTokens.INSTANCE.rounded)
                            val matched = androidx.compose.foundation.layout.b.a.b(clipped)
                            composer.startGroup(5004770)
                            val changedSettingsForOverlay = composer.changedInstance(settings)
                            var overlayValue = composer.rememberedValue()
                            if (changedSettingsForOverlay || overlayValue === empty) {
                                // The overlay click uses SearchAction kind 3, and the clear button
                                // uses kind 2.
                                overlayValue = SearchAction(settings, 3)
                                composer.updateRememberedValue(overlayValue)
                            }
                            val onOverlayClick = overlayValue as Function0<*>
                            composer.endGroup(false)
                            Boxes.box(ComposeUi.clickable(matched, null, false, onOverlayClick, composer, 31), composer, 0)
                        }
                        composer.endGroup(false)
                    } else {
                        composer.startGroup(1773132146)
                        // Gives the placeholder the field's size (full width, fixed height),
                        // clipped to the medium shape from ShapeLocals.
                        val clipped = ModifierClip.clip(
                            androidx.compose.foundation.layout.c.e(
                                androidx.compose.foundation.layout.c.d(modifier, 1.0f),
                                Dimens.fieldHeight
                            ),
                            (composer.consume(ShapeLocals.current) as AppShapes).medium
                        )
                        composer.startGroup(-984099018)
                        val theme = composer.consume(ThemeLocals.current) as AppTheme
                        composer.endGroup(false)
                        // Fills the clipped box with the theme background and applies the
                        // placeholder modifier with no extra settings.
                        Boxes.box(
                            Placeholders.placeholder(
                                androidx.compose.foundation.a.b(clipped, theme.colors.background, BasicShapes.RECTANGLE),
                                null
                            ),
                            composer, 0
                        )
                        composer.endGroup(false)
                    }
                }
            }
        }
        return Unit
    }
}
