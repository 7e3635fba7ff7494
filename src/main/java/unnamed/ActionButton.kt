/*
 * Draws a profile screen layout and icon-and-label buttons by calling the composer's group and
 * node functions directly. ProfileSection resolves a Navigator and a profile model through
 * ComposeSupport.resolve and collects their state. It then emits a box holding a column, with a
 * divider and an inset surface whose content is a ColumnMeasure built from those states.
 * ActionButton emits a weighted box that reacts to clicks; its centered column holds a BadgeIcon
 * and a label, and both are tinted according to the selected flag. BadgeIcon draws the tinted icon
 * and, when a count is given, a bordered count badge at its top end.
 */
package unnamed

import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.foundation.BorderModifierNodeElement

val defaultColors = LocalColorScheme(PayloadSerializerFactory(6))

/**
 * Skips its body when bit 0 of changed is clear and the composer allows skipping. Otherwise the
 * navigation argument is kept only when bit 0 is set and defaults are still valid; in every other
 * case it is replaced by a Navigation resolved from the current scope. The resolved value must be
 * a Navigator and the model a ProfileModelImpl, or the casts throw.
 */
fun ProfileSection(navigation: Navigation, composer: UiComposer, changed: Int) {
    composer.startRestartGroup(1198656779)
    val current: Navigation
    // The navigation slot (bits 1 and 2) is forced to 2 when the caller leaves it empty, so only
    // bit 0 decides. For example, changed 0 gives 2, and 2 and 3 is 2, so the body may be skipped;
    // changed 1 gives 3, which never skips.
    if (((if ((changed and 6) == 0) changed or 2 else changed) and 3) == 2 && composer.isSkipping()) {
        composer.skipToGroupEnd()
        current = navigation
    } else {
        // Defaults are settled between startDefaults and endDefaults. current records the
        // navigation actually used, so the restart block replays that value rather than the
        // argument.
        composer.startDefaults()
        val empty = ComposerDefaults.empty
        val resolvedNavigation: Navigation
        // With bit 0 set and defaults still valid, the resolution groups are skipped and the
        // caller's navigation stands.
        if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
            composer.skipToGroupEnd()
            resolvedNavigation = navigation
        } else {
            // The composer's remembered value is reused unless the null key or the scope reports a
            // change, or nothing has been remembered yet.
            val scope = ComposeSupport.currentScope(composer, 414512006, composer, 1274527078, false)
            composer.startReplaceableGroup(511388516)
            val invalid = composer.changed(null) or composer.changed(scope)
            val remembered = composer.rememberedValue()
            val value = if (invalid || remembered === empty) {
                ComposeSupport.resolve(Navigation::class.java, scope, null, null, composer)
            } else {
                remembered
            }
            composer.endGroup(false)
            composer.endGroup(false)
            resolvedNavigation = value as Navigation
        }
        composer.endDefaults()
        // Whatever the resolution returns must be a Navigator. The navigator's uiState feeds the
        // navigation state and is also passed into the surface content.
        val navigator = resolvedNavigation as Navigator
        current = navigator
        // Both states are collected before any layout node is emitted, so the surface content is
        // built from current values.
        val navigationState = FlowBuilders.collectState(navigator.uiState(), null, null, composer, 48, 2)
        val modelScope = ComposeSupport.currentScope(composer, 414512006, composer, 1274527078, false)
        composer.startReplaceableGroup(511388516)
        val modelInvalid = composer.changed(null) or composer.changed(modelScope)
        val rememberedModel = composer.rememberedValue()
        val model = if (modelInvalid || rememberedModel === empty) {
            ComposeSupport.resolve(ProfileModel::class.java, modelScope, null, null, composer)
        } else {
            rememberedModel
        }
        composer.endGroup(false)
        composer.endGroup(false)
        val profileState = FlowBuilders.collectStateFlow((model as ProfileModelImpl).state, composer)
        val root = BaseModifier.instance
        // containerModifier combines root with Dimens.containerSize and goes only to the box; the
        // inner column uses plain root.
        val containerModifier = androidx.compose.foundation.layout.c.e(root, Dimens.containerSize)

        // Box emission follows a fixed order. Open the groups, create a node when inserting or
        // reuse the existing one otherwise, set the measure policy and locals, update the key
        // hash, then apply the materialized modifier. The column below repeats this order.
        composer.startReplaceableGroup(733328855)
        val boxPolicy = BoxPolicies.boxPolicy(Alignments.topStart, false, composer)
        composer.startReplaceableGroup(-1323940314)
        val boxKeyHash = composer.compoundKeyHash
        val boxLocals = composer.currentLocals()
        val factory = NodeSetters.factory
        val boxMaterializer = LayoutMaterializer.materializerOf(containerModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val setPolicy = NodeSetters.setMeasurePolicy
        NodeUpdater.set(composer, boxPolicy, setPolicy)
        val setLocals = NodeSetters.setLocals
        NodeUpdater.set(composer, boxLocals, setLocals)
        val setKeyHash = NodeSetters.setKeyHash
        // The key hash is written only on insert or when it differs from the remembered one, so
        // existing nodes are not rewritten on every recomposition.
        if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
            ComposeSupport.updateKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
        }
        ComposeSupport.applyModifier(0, boxMaterializer, SkippableNodeUpdater(composer), composer, 2058660585)

        composer.startReplaceableGroup(-483455358)
        val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, Alignments.start, composer)
        composer.startReplaceableGroup(-1323940314)
        val columnKeyHash = composer.compoundKeyHash
        val columnLocals = composer.currentLocals()
        val columnMaterializer = LayoutMaterializer.materializerOf(root)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, columnPolicy, setPolicy)
        NodeUpdater.set(composer, columnLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
            ComposeSupport.updateKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        ComposeSupport.applyModifier(0, columnMaterializer, SkippableNodeUpdater(composer), composer, 2058660585)

        // The divider is the column's first child, so it sits above the surface.
        Dividers.divider(0.0f, 0, 7, 0L, composer, null)
        composer.startReplaceableGroup(-984099018)
        // Theme colors are always consumed inside their own replaceable group; every RobotColors
        // read in this file uses the same group pattern.
        val colors = composer.consume(ThemeLocals.colors) as RobotColors
        composer.endGroup(false)
        val surfaceColor = colors.surface.primary
        // The surface gets root with window insets applied and the primary surface color. Its
        // content lambda wraps a ColumnMeasure holding the profile state, the navigator and the
        // navigation state.
        Surfaces.surface(
            WindowInsetsModifiers.applyInsets(root), surfaceColor, 0L, null, 0, null,
            UiHelpers.composableLambda(composer, 2125539327, ColumnMeasure(profileState, navigator, navigationState)),
            composer, 1597440
        )
        // One closing call for each nested layout opened above: the column first, then the box.
        ComposeSupport.endNodeGroups(composer, false, true, false, false)
        ComposeSupport.endNodeGroups(composer, false, true, false, false)
    }
    // When a restart scope exists, it gets a block that calls this function again with the
    // original changed bits and the navigation actually used.
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateBlock = RestartCallback(changed, current, 11)
    }
}

/**
 * Each parameter gets its own slot of bits in dirty. A slot is filled from a composer comparison
 * only when the caller's changed bits leave it empty; the higher of the two values means the
 * parameter changed.
 */
fun ButtonScope.ActionButton(
    text: ThemeValues,
    icon: IconId,
    badgeCount: Int?,
    selected: Boolean,
    onClick: () -> Unit,
    composer: UiComposer,
    changed: Int
) {
    composer.startRestartGroup(-1133196589)
    // Slot values: receiver 4 or 2, text 32 or 16, icon 256 or 128, badgeCount 2048 or 1024,
    // selected 16384 or 8192, onClick 131072 or 65536.
    var dirty = if ((changed and 6) == 0) (if (composer.changed(this)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(text)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(icon)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changed(badgeCount)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changedBoolean(selected)) 16384 else 8192)
    }
    val flags = if ((0x30000 and changed) == 0) {
        dirty or (if (composer.changedInstance(onClick)) 131072 else 65536)
    } else {
        dirty
    }
    // When every slot is unchanged, flags is 2+16+128+1024+8192+65536 = 74898. Masking with
    // 0x12493 keeps exactly those bits plus bit 0, so the body is skipped only if all six are
    // unchanged and bit 0 is clear. For example, a changed text contributes 32 instead of 16 and
    // forces the body to run.
    if ((0x12493 and flags) == 74898 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        val tint: Long
        // Selected buttons use accent primary and others neutral secondary; this one tint colors
        // both icon and label. Each branch opens its own replaceable group, and both are closed by
        // the shared endGroup after the branch.
        if (selected) {
            composer.startReplaceableGroup(1919778522)
            composer.startReplaceableGroup(-984099018)
            val colors = composer.consume(ThemeLocals.colors) as RobotColors
            composer.endGroup(false)
            tint = colors.accent.primary
        } else {
            composer.startReplaceableGroup(1919779767)
            composer.startReplaceableGroup(-984099018)
            val colors = composer.consume(ThemeLocals.colors) as RobotColors
            composer.endGroup(false)
            tint = colors.neutral.secondary
        }
        composer.endGroup(false)
        val root = BaseModifier.instance
        val buttonModifier = androidx.compose.foundation.layout.c.c(ScopeModifiers.weighted(this, root), 1.0f)
        composer.startReplaceableGroup(1849434622)
        // The ColorScheme is created on first composition and stored, so later recompositions hand
        // the same instance to the click modifier.
        var remembered = composer.rememberedValue()
        if (remembered === ComposerDefaults.empty) {
            remembered = ColorScheme()
            composer.updateRememberedValue(remembered)
        }
        val interactions = remembered as ColorScheme
        composer.endGroup(false)
        // clickableModifier combines the weighted buttonModifier, the remembered instance, a
        // remembered ripple indication and onClick.
        val clickableModifier = androidx.compose.foundation.a.d(
            buttonModifier, interactions, Ripples.rememberIndication(false, 0.0f, 0L, composer, 6, 6),
            false, null, onClick, 28
        )

        composer.startReplaceableGroup(733328855)
        val boxPolicy = BoxPolicies.boxPolicy(Alignments.topStart, false, composer)
        composer.startReplaceableGroup(-1323940314)
        val boxKeyHash = composer.compoundKeyHash
        val boxLocals = composer.currentLocals()
        val factory = NodeSetters.factory
        val boxMaterializer = LayoutMaterializer.materializerOf(clickableModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val setPolicy = NodeSetters.setMeasurePolicy
        NodeUpdater.set(composer, boxPolicy, setPolicy)
        val setLocals = NodeSetters.setLocals
        NodeUpdater.set(composer, boxLocals, setLocals)
        val setKeyHash = NodeSetters.setKeyHash
        if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
            ComposeSupport.updateKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
        }
        ComposeSupport.applyModifier(0, boxMaterializer, SkippableNodeUpdater(composer), composer, 2058660585)

        // columnModifier combines center alignment inside the box with Dimens.paddingMedium. The
        // column centers its children horizontally.
        val columnModifier = androidx.compose.foundation.layout.a.i(
            androidx.compose.foundation.layout.b.a.a(root, Alignments.center), 0.0f, Dimens.paddingMedium, 1
        )
        val horizontal = Alignments.centerHorizontally
        composer.startReplaceableGroup(-483455358)
        val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, horizontal, composer)
        composer.startReplaceableGroup(-1323940314)
        val columnKeyHash = composer.compoundKeyHash
        val columnLocals = composer.currentLocals()
        val columnMaterializer = LayoutMaterializer.materializerOf(columnModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, columnPolicy, setPolicy)
        NodeUpdater.set(composer, columnLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
            ComposeSupport.updateKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        ComposeSupport.applyModifier(0, columnMaterializer, SkippableNodeUpdater(composer), composer, 2058660585)

        composer.startReplaceableGroup(-984099018)
        val colors = composer.consume(ThemeLocals.colors) as RobotColors
        composer.endGroup(false)
        // The icon and badgeCount slots are forwarded so BadgeIcon can skip its own comparisons.
        // Icon bits shift down six places (unchanged 128 becomes 2, changed 256 becomes 4), and
        // badgeCount bits keep their position (1024 or 2048). Both color slots are left empty and
        // compared inside BadgeIcon.
        BadgeIcon(icon, tint, colors.text.inverse, badgeCount, composer, ((flags shr 6) and 0xe) or (flags and 0x1c00))
        // The label text is resolved from the ThemeValues argument and drawn in the small text
        // style with the same tint as the icon.
        TextComponents.text(
            TextResolver.resolve(text, composer), null, tint, 0L, null, null, null, 0L, null, null, 0L, 0, false,
            0, 0, null, TextStyles.small, composer, 0, 1572864, 65530
        )
        // Closes the column, then the box, in the reverse of the order they were opened.
        ComposeSupport.endNodeGroups(composer, false, true, false, false)
        ComposeSupport.endNodeGroups(composer, false, true, false, false)
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        // The restart block captures the receiver and every argument with the caller's original
        // changed bits.
        restartScope.updateBlock = ActionButtonRestart(this, text, icon, badgeCount, selected, onClick, changed)
    }
}

/**
 * Draws the icon in a box built from Dimens.iconSize and overlays a count badge whenever
 * badgeCount is not null.
 */
fun BadgeIcon(icon: IconId, tint: Long, badgeTextColor: Long, badgeCount: Int?, composer: UiComposer, changed: Int) {
    composer.startRestartGroup(-566107771)
    // Slot values: icon 4 or 2, tint 32 or 16, badgeTextColor 256 or 128, badgeCount 2048 or 1024,
    // each compared only when the caller left the slot empty.
    var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(icon)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedLong(tint)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedLong(badgeTextColor)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changed(badgeCount)) 2048 else 1024)
    }
    // When every slot is unchanged, dirty holds 2+16+128+1024 = 1170. Masking with 0x493 keeps
    // those bits plus bit 0, so the body is skipped only when all four are unchanged and bit 0 is
    // clear.
    if ((dirty and 0x493) == 1170 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        val root = BaseModifier.instance
        val iconSize = Dimens.iconSize
        val boxModifier = androidx.compose.foundation.layout.c.h(root, iconSize)
        composer.startReplaceableGroup(733328855)
        val boxPolicy = BoxPolicies.boxPolicy(Alignments.topStart, false, composer)
        composer.startReplaceableGroup(-1323940314)
        val keyHash = composer.compoundKeyHash
        val locals = composer.currentLocals()
        val factory = NodeSetters.factory
        val materializer = LayoutMaterializer.materializerOf(boxModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, boxPolicy, NodeSetters.setMeasurePolicy)
        NodeUpdater.set(composer, locals, NodeSetters.setLocals)
        val setKeyHash = NodeSetters.setKeyHash
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            ComposeSupport.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
        }
        ComposeSupport.applyModifier(0, materializer, SkippableNodeUpdater(composer), composer, 2058660585)
        val boxScope = androidx.compose.foundation.layout.b.a
        // The tint filter pairs tint with blend mode value 5. On API 29 and above the platform
        // filter comes from ColorFilterFactory; below that a PorterDuffColorFilter is built from
        // the ARGB form of the tint and BlendModes.toPorterDuff(5).
        FormatAction.image(
            icon, androidx.compose.foundation.layout.c.h(root, iconSize), null,
            TintFilter(
                tint, 5,
                if (Build.VERSION.SDK_INT >= 29) ColorFilterFactory.instance.create(tint, 5)
                else PorterDuffColorFilter(FormatAction.toArgb(tint), BlendModes.toPorterDuff(5))
            ),
            composer, (dirty and 0xe) or 0x30, 4
        )
        // The optional badge sits in its own replaceable group, which is opened and closed whether
        // or not a count is present.
        composer.startReplaceableGroup(2005078132)
        // A null count draws no badge, while zero still draws one showing "0".
        if (badgeCount != null) {
            // Count badge drawn over the icon's corner
            val shape = ShapeFactory.rounded(Dimens.cornerSmall)
            val countText = badgeCount.toString()
            val stroke = Dimens.strokeSmall
            // The badge modifier is built from offsetSmall plus the stroke width and the negative
            // stroke width, then aligned to the box's top end.
            val badgeModifier = boxScope.a(
                androidx.compose.foundation.layout.a.d(root, Dimens.offsetSmall + stroke, -stroke), Alignments.topEnd
            )
            composer.startReplaceableGroup(-984099018)
            val themeColors = ThemeLocals.colors
            val colors = composer.consume(themeColors) as RobotColors
            composer.endGroup(false)
            val borderColor = colors.surface.primary
            val brush = SolidBrush(borderColor)
            // The border has stroke width and the primary surface color, and the fill uses the
            // surface background color. Both use the same rounded shape, and the text is clipped
            // to it with padding built from paddingSmall plus stroke, and stroke.
            val bordered = badgeModifier.then(BorderModifierNodeElement(stroke, brush, shape))
            composer.startReplaceableGroup(-984099018)
            val badgeColors = composer.consume(themeColors) as RobotColors
            composer.endGroup(false)
            TextComponents.text(
                countText,
                androidx.compose.foundation.layout.a.h(
                    ClipModifiers.clip(androidx.compose.foundation.a.b(bordered, badgeColors.surface.background, shape), shape),
                    Dimens.paddingSmall + stroke, stroke
                ),
                badgeTextColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.small,
                composer, dirty and 0x380, 1572864, 65528
            )
        }
        // Closes the box's node groups; the endGroup that follows closes the group opened before
        // the box policy.
        ComposeSupport.endNodeGroups(composer, false, false, true, false)
        composer.endGroup(false)
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateBlock = BadgeIconRestart(icon, tint, badgeTextColor, badgeCount, changed)
    }
}
