/*
 * Builds a settings screen with two matching sections, increase and decrease, from a store's state
 * flow. ZoomSettingsContent collects that state into a column and draws a title and a
 * SettingToggleRow for each section. It adds a PercentAdjustRow of two StepButtons and a text
 * field only while that section is checked. Each of the four functions opens a restart group,
 * folds parameter changes into a dirty mask, skips when nothing changed, and otherwise emits
 * content before registering a restart block. Callbacks passed down are kept in the composition
 * and rebuilt only when a value they capture changes.
 */
package unnamed

/**
 * Passed with the modifier to the same layout helper for both the step buttons and the
 * custom-value field, so both use the same value.
 */
const val RowGap = 32f

/**
 * Draws one toggle section inside an ExpandableSection whose visibility follows visible; the
 * content lambda captures checked, title, enabled, subtitle and all four callbacks. Both callers
 * in this file pass changed as 0, so every parameter is compared through the composer.
 */
fun SettingToggleRow(
    title: String,
    subtitle: String,
    checked: Boolean,
    enabled: Boolean,
    visible: Boolean,
    onPrimaryAction: () -> Unit,
    onPrimaryChange: (Boolean) -> Unit,
    onSecondaryAction: () -> Unit,
    onSecondaryChange: (Boolean) -> Unit,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(1238782240)
    // Each parameter owns a group of bits in the change mask.
    var dirty: Int
    // Each parameter gets a 3-bit group, starting at bit 1: 4 (shifted) means changed and 2
    // (shifted) means unchanged. If the caller already set either bit of a group, that value is
    // kept and the composer is not asked; title uses mask 6, subtitle 0x30, checked 0x180, and so
    // on.
    if ((changed and 6) == 0) {
        dirty = (if (composer.changed(title)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(subtitle)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(checked)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changed(enabled)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changed(visible)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        // Function parameters go through changedInstance, which compares by identity, so a new
        // lambda instance counts as changed even if it behaves the same.
        dirty = dirty or (if (composer.changedInstance(onPrimaryAction)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composer.changedInstance(onPrimaryChange)) 1048576 else 524288)
    }
    if ((0xc00000 and changed) == 0) {
        dirty = dirty or (if (composer.changedInstance(onSecondaryAction)) 8388608 else 4194304)
    }
    if ((0x6000000 and changed) == 0) {
        dirty = dirty or (if (composer.changedInstance(onSecondaryChange)) 67108864 else 33554432)
    }
    // The mask keeps bit 0 and the low bit of every group; 38347922 is 0x2492492, the sum of each
    // group's unchanged value (2 + 16 + 128 + … + 33554432). Skipping happens only when all nine
    // parameters read as unchanged, bit 0 is clear and the composer allows skipping.
    if ((0x2492493 and dirty) == 38347922 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        val modifier = androidx.compose.foundation.layout.a.h(
            androidx.compose.foundation.layout.a.b(androidx.compose.foundation.layout.c.d(EmptyModifier.INSTANCE, 1.0f)),
            Dimens.horizontalPadding,
            Dimens.spacing
        )
        // The visibility handler captures no parameter, so it is created only when the slot still
        // holds the empty marker and is then reused on every recomposition.
        composer.startReplaceGroup(1849434622)
        var handler = composer.rememberedValue()
        if (handler === SlotMarkers.empty) {
            handler = ExpandChangeHandler(1)
            composer.updateRememberedValue(handler)
        }
        val onVisibleChange = handler as Function1<*, *>
        composer.end(false)
        // The flags argument shifts visible's group (bits 13–14) down to bits 1–2, the slot of the
        // first argument; a changed visible, 16384, becomes 4. The constant 0x36000 is fixed flag
        // bits for the remaining arguments.
        ExpandableSection.render(
            visible,
            modifier,
            null,
            null,
            onVisibleChange,
            ComposableLambdas.rememberLambda(
                composer,
                1237059074,
                ToggleRowContent(checked, title, enabled, subtitle, onPrimaryChange, onSecondaryAction, onPrimaryAction, onSecondaryChange)
            ),
            composer,
            ((dirty shr 12) and 0xe) or 0x36000,
            12
        )
    }
    // The scope is null when nothing read during this call can trigger recomposition. Otherwise
    // the same arguments and the caller's original changed mask are stored in its update block.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = SettingToggleRowRestart(
            title, subtitle, checked, enabled, visible,
            onPrimaryAction, onPrimaryChange, onSecondaryAction, onSecondaryChange, changed
        )
    }
}

/**
 * Draws a button with zero elevation and zero content padding, corners rounded by Dimens.spacing,
 * and colors from the theme's secondary background and primary accent. The label is drawn by the
 * remembered LabelContent lambda.
 */
fun StepButton(
    label: String,
    enabled: Boolean,
    modifier: Modifier,
    onClick: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(1390717937)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composer.changed(label)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(enabled)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
    }
    // onClick takes the fourth group (bits 10–11), giving 2048 if changed or 1024 if not.
    val dirty2 = if ((changed and 0xc00) == 0) dirty or (if (composer.changedInstance(onClick)) 2048 else 1024) else dirty
    // 1170 is 0x492 = 2 + 16 + 128 + 1024: every group reads unchanged and bit 0 is clear, so the
    // button body is skipped.
    if ((dirty2 and 0x493) == 1170 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        val sizedModifier = androidx.compose.foundation.layout.c.e(modifier, RowGap)
        val defaultDimension = ButtonStyles.defaultDimension
        composer.startReplaceGroup(-984099018)
        // Both color reads consume the same composition local, so container and accent colors come
        // from one theme instance.
        val colorsLocal = ThemeLocals.localColors
        val themeColors = composer.consume(colorsLocal) as ThemeColors
        composer.end(false)
        val containerColor = themeColors.background.secondary
        composer.startReplaceGroup(-984099018)
        val accentColors = composer.consume(colorsLocal) as ThemeColors
        composer.end(false)
        val colors = ButtonStyles.buttonColors(containerColor, accentColors.accent.primary, composer, 0, 10)
        composer.startReplaceGroup(-1773174342)
        val zero = 0f
        val elevation = ButtonStyles.buttonElevation(zero, zero, zero, zero, zero, composer, 0)
        composer.end(false)
        val contentPadding = PaddingInsets(zero, zero, zero, zero)
        // The flags move onClick's group from bits 10–11 down to bits 1–2 (2048 becomes 4), and
        // enabled's group from bits 4–5 up to bits 7–8. These match onClick as the first argument
        // and enabled as the third.
        ButtonComponent.button(
            onClick,
            sizedModifier,
            enabled,
            null,
            elevation,
            RoundedShapes.of(Dimens.spacing),
            colors,
            contentPadding,
            ComposableLambdas.rememberLambda(composer, 1945126881, LabelContent(label, 1)),
            composer,
            ((dirty2 shr 9) and 0xe) or 0x36000000 or ((dirty2 shl 3) and 0x380),
            72
        )
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = StepButtonRestart(label, enabled, modifier, onClick, changed)
    }
}

/**
 * Lays out a row of two preset StepButtons and a custom-value text field, each given an equal fill
 * weight. Labels are built from "+" or "-" (chosen by isIncrease), the preset and "%". A preset
 * click calls the remembered PresetClick, which captures onPresetSelected, the preset and onDone.
 */
fun PercentAdjustRow(
    firstPreset: String,
    secondPreset: String,
    customValue: String,
    isIncrease: Boolean,
    enabled: Boolean,
    onPresetSelected: (String) -> Unit,
    onDone: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(283614664)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composer.changed(firstPreset)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(secondPreset)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(customValue)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changed(isIncrease)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changed(enabled)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.changedInstance(onPresetSelected)) 131072 else 65536)
    }
    val dirty2 = if ((0x180000 and changed) == 0) dirty or (if (composer.changedInstance(onDone)) 1048576 else 524288) else dirty
    // 599186 is 0x92492, the unchanged values of all seven groups; skipping needs every one of
    // them and bit 0 clear.
    if ((dirty2 and 0x92493) == 599186 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        val base = EmptyModifier.INSTANCE
        val rowModifier = androidx.compose.foundation.layout.a.i(base, Dimens.horizontalPadding, 0.0f, 2)
        val alignments = LayoutArrangements.alignments
        val arrangement = LayoutArrangements.spacedBy(Dimens.spacing)
        // Emits the row's layout node: a new node is created while inserting, and an existing one
        // is reused otherwise. The key hash is applied again only when inserting or when the
        // remembered value differs from the current compound key hash.
        composer.startReplaceGroup(693286680)
        val measurePolicy = RowLayout.measurePolicy(arrangement, Alignments.rowAlignment, composer)
        composer.startReplaceGroup(-1323940314)
        val keyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap()
        val factory = NodeSetters.constructor
        val materialized = LayoutModifiers.materializerOf(rowModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
        NodeUpdater.set(composer, localMap, NodeSetters.setLocalMap)
        val setKeyHash = NodeSetters.setCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            ComposeHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
        }
        ComposeHelpers.applyModifier(0, materialized, SkippableUpdater(composer), composer, 2058660585)
        val rowScope = RowScopeImpl.INSTANCE
        val firstModifier = rowScope.fillWeight(base, true)
        val firstLabel = if (isIncrease) StringUtils.join3("+", firstPreset, "%") else StringUtils.join3("-", firstPreset, "%")
        composer.startReplaceGroup(-1746271574)
        // These two values isolate the onPresetSelected group (changed = 131072) and the onDone
        // group (changed = 1048576).
        val presetChanged = dirty2 and 0x70000
        val doneChanged = dirty2 and 0x380000
        // The first click is rebuilt when onPresetSelected, firstPreset (4 in bits 1–2) or onDone
        // changed, which are exactly the values PresetClick captures. A caller passing 6 for
        // firstPreset never matches 4, so that preset never forces a rebuild.
        val invalidFirst = (if (presetChanged == 131072) 1 else 0) or
            (if ((dirty2 and 0xe) == 4) 1 else 0) or
            (if (doneChanged == 1048576) 1 else 0)
        var firstClick = composer.rememberedValue()
        val empty = SlotMarkers.empty
        if (invalidFirst != 0 || firstClick === empty) {
            firstClick = PresetClick(onPresetSelected, firstPreset, onDone, 0)
            composer.updateRememberedValue(firstClick)
        }
        val onFirstClick = firstClick as () -> Unit
        composer.end(false)
        // Moves enabled's group from bits 13–14 to bits 4–5, StepButton's enabled slot; a changed
        // enabled, 16384, becomes 32. The label, modifier and onClick groups stay 0, so StepButton
        // compares them itself. Both buttons share this value.
        val buttonFlags = (dirty2 shr 9) and 0x70
        StepButton(firstLabel, enabled, firstModifier, onFirstClick, composer, buttonFlags)
        val secondModifier = rowScope.fillWeight(base, true)
        val secondLabel = if (isIncrease) StringUtils.join3("+", secondPreset, "%") else StringUtils.join3("-", secondPreset, "%")
        composer.startReplaceGroup(-1746271574)
        // Same rule as the first click, except the preset check reads secondPreset's group (32 =
        // changed).
        val invalidSecond = (if (presetChanged == 131072) 1 else 0) or
            (if ((dirty2 and 0x70) == 32) 1 else 0) or
            (if (doneChanged == 1048576) 1 else 0)
        var secondClick = composer.rememberedValue()
        if (invalidSecond != 0 || secondClick === empty) {
            secondClick = PresetClick(onPresetSelected, secondPreset, onDone, 1)
            composer.updateRememberedValue(secondClick)
        }
        val onSecondClick = secondClick as () -> Unit
        composer.end(false)
        StepButton(secondLabel, enabled, secondModifier, onSecondClick, composer, buttonFlags)
        val fieldModifier = androidx.compose.foundation.layout.c.e(rowScope.fillWeight(base, true), RowGap)
        composer.startReplaceGroup(-984099018)
        val colorsLocal = ThemeLocals.localColors
        val themeColors = composer.consume(colorsLocal) as ThemeColors
        composer.end(false)
        val accentColor = themeColors.accent.primary
        val textStyle = Typography.body
        // Each branch opens its own replace group with a distinct key, so switching enabled
        // replaces the branch's slots rather than reusing them. The single end call after the
        // branch closes whichever group was opened.
        val textColor: Long
        if (enabled) {
            composer.startReplaceGroup(-625513367)
            composer.startReplaceGroup(-984099018)
            val enabledColors = composer.consume(colorsLocal) as ThemeColors
            composer.end(false)
            textColor = enabledColors.text.primary
        } else {
            composer.startReplaceGroup(-625512277)
            composer.startReplaceGroup(-984099018)
            val disabledColors = composer.consume(colorsLocal) as ThemeColors
            composer.end(false)
            textColor = disabledColors.text.secondary
        }
        composer.end(false)
        val affix = PrefixSuffix(if (isIncrease) "+" else "-", "%")
        composer.startReplaceGroup(5004770)
        // The value-change callback captures only onPresetSelected, and the done callback only
        // onDone, so each is rebuilt on that one change.
        val invalidChange = if (presetChanged == 131072) 1 else 0
        var valueChange = composer.rememberedValue()
        if (invalidChange != 0 || valueChange === empty) {
            valueChange = ValueChangeCallback(1, onPresetSelected)
            composer.updateRememberedValue(valueChange)
        }
        val onValueChange = valueChange as Function1<*, *>
        composer.end(false)
        composer.startReplaceGroup(5004770)
        val invalidDone = if (doneChanged == 1048576) 1 else 0
        var doneAction = composer.rememberedValue()
        if (invalidDone != 0 || doneAction === empty) {
            doneAction = ActionCallback(10, onDone)
            composer.updateRememberedValue(doneAction)
        }
        val onDoneAction = doneAction as Function0<*>
        composer.end(false)
        // Shifting left by 6 moves customValue's group from bits 7–8 to bits 13–14, the
        // fifth-argument slot, where customValue sits. Shifting right by 12 moves enabled's group
        // to bits 1–2 of the third flags value, lining up with enabled as the twenty-first
        // argument.
        SettingsWidgets.textField(
            fieldModifier, onValueChange, onDoneAction, null, customValue, null, false, false,
            accentColor, textColor, 0L, 9, false, null, 3, textStyle, null, affix,
            null, null, enabled, null, composer,
            (dirty2 shl 6) and 0xe000, 48, (dirty2 shr 12) and 0xe, 2962664
        )
        // Closes the row's node and the layout groups opened before it.
        ComposeHelpers.endGroups(composer, false, true, false, false)
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = PercentAdjustRowRestart(
            firstPreset, secondPreset, customValue, isIncrease, enabled, onPresetSelected, onDone, changed
        )
    }
}

/**
 * Renders both sections from the store's state; a store that is not a ZoomSettingsStoreImpl fails
 * at the cast when the body runs.
 */
fun ZoomSettingsContent(store: ZoomSettingsStore, composer: Composer, changed: Int) {
    composer.startRestartGroup(-682545638)
    // Only the store has a group here: it is skipped when the store reads unchanged (2), bit 0 is
    // clear and the composer allows skipping. For example, changed = 0 with the same store
    // instance gives dirty 2, and 2 and 3 equals 2.
    if (((if ((changed and 6) == 0) (if (composer.changedInstance(store)) 4 else 2) or changed else changed) and 3) == 2 &&
        composer.isSkipping()
    ) {
        composer.skipToGroupEnd()
    } else {
        // Every later read goes through state.value, so each recomposition draws the latest
        // collected SettingsState.
        val state = StateCollector.collect((store as ZoomSettingsStoreImpl).stateFlow, composer)
        val base = EmptyModifier.INSTANCE
        composer.startReplaceGroup(-984099018)
        val colorsLocal = ThemeLocals.localColors
        val themeColors = composer.consume(colorsLocal) as ThemeColors
        composer.end(false)
        val backgroundModifier = androidx.compose.foundation.a.b(base, themeColors.background.primary, BasicShapes.rectangle)
        val verticalPadding = Dimens.verticalPadding
        val columnModifier = androidx.compose.foundation.layout.a.i(backgroundModifier, 0.0f, verticalPadding, 1)
        composer.startReplaceGroup(-483455358)
        // The column stacks the sections from the top, using the same node-emission steps as the
        // percent row.
        val measurePolicy = ColumnLayout.measurePolicy(LayoutArrangements.topArrangement, Alignments.columnAlignment, composer)
        composer.startReplaceGroup(-1323940314)
        val keyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap()
        val factory = NodeSetters.constructor
        val materialized = LayoutModifiers.materializerOf(columnModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
        NodeUpdater.set(composer, localMap, NodeSetters.setLocalMap)
        val setKeyHash = NodeSetters.setCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            ComposeHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
        }
        ComposeHelpers.applyModifier(0, materialized, SkippableUpdater(composer), composer, 2058660585)
        val increaseTitle = ResourceStrings.get(SettingsWidgets.increaseTitle, composer)
        val spacing = Dimens.spacing
        val bottomPadded = androidx.compose.foundation.layout.a.k(base, 0.0f, 0.0f, 0.0f, spacing, 7)
        val horizontalPadding = Dimens.horizontalPadding
        val increaseTitleModifier = androidx.compose.foundation.layout.a.i(bottomPadded, horizontalPadding, 0.0f, 2)
        val titleStyle = Typography.label
        composer.startReplaceGroup(-984099018)
        val increaseTitleColors = composer.consume(colorsLocal) as ThemeColors
        composer.end(false)
        TextComponent.text(
            increaseTitle, increaseTitleModifier, increaseTitleColors.text.secondary, 0L, null, null, null, 0L,
            null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65528
        )
        // Label, checked flag and enabled flag all come from the increase entry; the subtitle is
        // built from "+" and the shared step; visible is one flag shared by both sections.
        val increaseLabel = (state.value as SettingsState).increase
        val increaseSubtitle = StringUtils.join("+", (state.value as SettingsState).step)
        val increaseChecked = (state.value as SettingsState).increase
        val increaseEnabled = (state.value as SettingsState).increase
        val increaseVisible = (state.value as SettingsState).visible
        // Each callback has its own replace group and is rebuilt only when the store instance
        // changes. The integer passed with the store selects which store operation the callback
        // performs, and each position uses a different one.
        composer.startReplaceGroup(5004770)
        val storeChanged1 = composer.changedInstance(store)
        var remembered1 = composer.rememberedValue()
        val empty = SlotMarkers.empty
        if (storeChanged1 || remembered1 === empty) {
            remembered1 = StoreAction(store, 4)
            composer.updateRememberedValue(remembered1)
        }
        val increasePrimaryAction = remembered1 as () -> Unit
        composer.end(false)
        composer.startReplaceGroup(5004770)
        val storeChanged2 = composer.changedInstance(store)
        var remembered2 = composer.rememberedValue()
        if (storeChanged2 || remembered2 === empty) {
            remembered2 = StoreValueAction(store, 3)
            composer.updateRememberedValue(remembered2)
        }
        val increasePrimaryChange = remembered2 as (Boolean) -> Unit
        composer.end(false)
        composer.startReplaceGroup(5004770)
        val storeChanged3 = composer.changedInstance(store)
        var remembered3 = composer.rememberedValue()
        if (storeChanged3 || remembered3 === empty) {
            remembered3 = StoreAction(store, 6)
            composer.updateRememberedValue(remembered3)
        }
        val increaseSecondaryAction = remembered3 as () -> Unit
        composer.end(false)
        composer.startReplaceGroup(5004770)
        val storeChanged4 = composer.changedInstance(store)
        var remembered4 = composer.rememberedValue()
        if (storeChanged4 || remembered4 === empty) {
            remembered4 = StoreValueAction(store, 4)
            composer.updateRememberedValue(remembered4)
        }
        val increaseSecondaryChange = remembered4 as (Boolean) -> Unit
        composer.end(false)
        // Passing 0 makes SettingToggleRow compare all nine parameters through the composer.
        SettingToggleRow(
            increaseLabel.label, increaseSubtitle, increaseChecked.checked, increaseEnabled.enabled, increaseVisible,
            increasePrimaryAction, increasePrimaryChange, increaseSecondaryAction, increaseSecondaryChange, composer, 0
        )
        // Wrapping the conditional in a group keeps slots after it stable whether or not the
        // percent row is present.
        composer.startReplaceGroup(825787611)
        if ((state.value as SettingsState).increase.checked) {
            val increaseValue = (state.value as SettingsState).increase
            val increaseEditable = (state.value as SettingsState).increase
            composer.startReplaceGroup(5004770)
            val storeChanged5 = composer.changedInstance(store)
            var remembered5 = composer.rememberedValue()
            if (storeChanged5 || remembered5 === empty) {
                remembered5 = StoreValueAction(store, 5)
                composer.updateRememberedValue(remembered5)
            }
            val increasePresetSelected = remembered5 as (String) -> Unit
            composer.end(false)
            composer.startReplaceGroup(5004770)
            val storeChanged6 = composer.changedInstance(store)
            var remembered6 = composer.rememberedValue()
            if (storeChanged6 || remembered6 === empty) {
                remembered6 = StoreAction(store, 7)
                composer.updateRememberedValue(remembered6)
            }
            val increaseDone = remembered6 as () -> Unit
            composer.end(false)
            // 3126 is 6 + 48 + 1024 + 2048. It pre-fills the groups for firstPreset (6),
            // secondPreset (0x30) and isIncrease (0xC00), the literal arguments, so
            // PercentAdjustRow does not ask the composer about them. Each still reads unchanged in
            // its skip test, while customValue, enabled and both callbacks are compared.
            PercentAdjustRow(
                "200", "300", increaseValue.customValue, true, increaseEditable.enabled,
                increasePresetSelected, increaseDone, composer, 3126
            )
        }
        composer.end(false)
        val decreaseTitle = ResourceStrings.get(SettingsWidgets.decreaseTitle, composer)
        val decreaseTitleModifier = androidx.compose.foundation.layout.a.i(
            androidx.compose.foundation.layout.a.k(
                androidx.compose.foundation.layout.a.k(base, 0.0f, verticalPadding, 0.0f, 0.0f, 13),
                0.0f, 0.0f, 0.0f, spacing, 7
            ),
            horizontalPadding, 0.0f, 2
        )
        composer.startReplaceGroup(-984099018)
        val decreaseTitleColors = composer.consume(colorsLocal) as ThemeColors
        composer.end(false)
        TextComponent.text(
            decreaseTitle, decreaseTitleModifier, decreaseTitleColors.text.secondary, 0L, null, null, null, 0L,
            null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65528
        )
        // Mirrors the increase section but reads the decrease entry and builds the subtitle from
        // "-".
        val decreaseLabel = (state.value as SettingsState).decrease
        val decreaseSubtitle = StringUtils.join("-", (state.value as SettingsState).step)
        val decreaseChecked = (state.value as SettingsState).decrease
        val decreaseEnabled = (state.value as SettingsState).decrease
        val decreaseVisible = (state.value as SettingsState).visible
        composer.startReplaceGroup(5004770)
        val storeChanged7 = composer.changedInstance(store)
        var remembered7 = composer.rememberedValue()
        if (storeChanged7 || remembered7 === empty) {
            remembered7 = StoreAction(store, 2)
            composer.updateRememberedValue(remembered7)
        }
        val decreasePrimaryAction = remembered7 as () -> Unit
        composer.end(false)
        composer.startReplaceGroup(5004770)
        val storeChanged8 = composer.changedInstance(store)
        var remembered8 = composer.rememberedValue()
        if (storeChanged8 || remembered8 === empty) {
            remembered8 = StoreValueAction(store, 0)
            composer.updateRememberedValue(remembered8)
        }
        val decreasePrimaryChange = remembered8 as (Boolean) -> Unit
        composer.end(false)
        composer.startReplaceGroup(5004770)
        val storeChanged9 = composer.changedInstance(store)
        var remembered9 = composer.rememberedValue()
        if (storeChanged9 || remembered9 === empty) {
            remembered9 = StoreAction(store, 3)
            composer.updateRememberedValue(remembered9)
        }
        val decreaseSecondaryAction = remembered9 as () -> Unit
        composer.end(false)
        composer.startReplaceGroup(5004770)
        val storeChanged10 = composer.changedInstance(store)
        var remembered10 = composer.rememberedValue()
        if (storeChanged10 || remembered10 === empty) {
            remembered10 = StoreValueAction(store, 1)
            composer.updateRememberedValue(remembered10)
        }
        val decreaseSecondaryChange = remembered10 as (Boolean) -> Unit
        composer.end(false)
        SettingToggleRow(
            decreaseLabel.label, decreaseSubtitle, decreaseChecked.checked, decreaseEnabled.enabled, decreaseVisible,
            decreasePrimaryAction, decreasePrimaryChange, decreaseSecondaryAction, decreaseSecondaryChange, composer, 0
        )
        // Uses a group key distinct from the increase conditional so the two optional rows keep
        // separate slots.
        composer.startReplaceGroup(825840462)
        if ((state.value as SettingsState).decrease.checked) {
            val decreaseValue = (state.value as SettingsState).decrease
            val decreaseEditable = (state.value as SettingsState).decrease
            composer.startReplaceGroup(5004770)
            val storeChanged11 = composer.changedInstance(store)
            var remembered11 = composer.rememberedValue()
            if (storeChanged11 || remembered11 === empty) {
                remembered11 = StoreValueAction(store, 2)
                composer.updateRememberedValue(remembered11)
            }
            val decreasePresetSelected = remembered11 as (String) -> Unit
            composer.end(false)
            composer.startReplaceGroup(5004770)
            val storeChanged12 = composer.changedInstance(store)
            var remembered12 = composer.rememberedValue()
            if (storeChanged12 || remembered12 === empty) {
                remembered12 = StoreAction(store, 5)
                composer.updateRememberedValue(remembered12)
            }
            val decreaseDone = remembered12 as () -> Unit
            composer.end(false)
            // Decrease presets are "20" and "50" against the increase section's "200" and "300",
            // with the same 3126 flags.
            PercentAdjustRow(
                "20", "50", decreaseValue.customValue, false, decreaseEditable.enabled,
                decreasePresetSelected, decreaseDone, composer, 3126
            )
        }
        // Closes the column's node and layout groups, and the final end closes the group opened
        // before the column's measure policy.
        ComposeHelpers.endGroups(composer, false, false, true, false)
        composer.end(false)
    }
    // Registers a restart lambda holding the store and the original changed mask, so this screen
    // can be recomposed with the same inputs.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = StoreRestartLambda(store, changed, 1)
    }
}
