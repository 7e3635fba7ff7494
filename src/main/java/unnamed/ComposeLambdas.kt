/*
 * Renders one of many small composable bodies on an AppComposer, choosing the body by the fixed
 * index given at construction; indices 0 to 28 each have a branch, and every other value falls
 * into a branch that only checks for skipping. Each invoke receives a scope or data value as p1,
 * the composer as p2 and an int flag word as p3, and the only state the branches share is that
 * composer. Layout branches repeat one sequence: open groups, build a measure policy, start a node
 * and create or reuse it, write policy, locals and key hash, start the content, draw the children,
 * then close the groups in reverse. Several branches instead resolve a view model through a
 * remembered slot and hand it to a screen function. The companion object holds one prebuilt
 * instance for each index from 0 to 29.
 */
package unnamed

import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.foundation.layout.FillElement

// Each instance renders the composable lambda selected by its index.
class ComposeLambdas(@JvmField val index: Int) : ComposeFunction3 {
    /**
     * Each call runs exactly one branch. p2 must be an AppComposer and p3 a Number in every
     * branch, and p1 must match that branch's cast; only indices 0 and 1 accept a null p1. Any
     * mismatch or unexpected null throws before anything is drawn. Only indices 0 and 1 return a
     * content object early; every other path reaches the final return of Unit.
     */
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        // Read once before the when, so every branch that builds a modifier chain starts from this
        // same companion instance.
        val companion = Modifier_Companion.INSTANCE
        // Sentinel compared by identity (===) with rememberedValue results: seeing it means the
        // slot holds nothing yet, which forces creation in index 10 and in the view-model
        // branches.
        val empty = Composer_Companion.EMPTY
        when (index) {
            0 -> {
                // Nullable cast, so a null p1 leads to EmptyContent below instead of an exception.
                val res = p1 as Primitive?
                val n = p2 as AppComposer
                (p3 as Number).toInt()
                // The group opens before the null test and closes once after it, so the text path
                // and the empty path both leave the composer balanced with one endGroup.
                n.startReplaceableGroup(1935857734)
                val content: Any
                if (res != null) {
                    // The shown text is res.value followed directly by what TextJoin.join returns
                    // for the label; both parts go into one StringBuilder with nothing added
                    // between them.
                    val joined = TextJoin.join(res.label, ",", 3)
                    val text = StringUtils.concat(StringBuilder(), res.value, joined)
                    content = TextContent(text)
                } else {
                    // A null item yields EmptyContent.INSTANCE rather than null, so this branch
                    // always returns a non-null object.
                    content = EmptyContent.INSTANCE
                }
                n.endGroup(false)
                return content
            }
            1 -> {
                // Also nullable: a null p1 gives EmptyContent, while a non-null item whose name is
                // null still yields text.
                val res = p1 as NamedItem?
                val n = p2 as AppComposer
                (p3 as Number).toInt()
                n.startReplaceableGroup(82603926)
                val content: Any
                if (res != null) {
                    val name = res.name
                    // The non_existent string resource, read through the composer, is used only
                    // when name is null; an empty name string is shown as it is.
                    val text = name ?: StringResources.get(StringRes.non_existent, n)
                    content = TextContent(text)
                } else {
                    content = EmptyContent.INSTANCE
                }
                n.endGroup(false)
                return content
            }
            2 -> {
                // The ButtonScope is only cast and never read; the branch draws fixed text.
                val res = p1 as ButtonScope
                val n = p2 as AppComposer
                val intValue = (p3 as Number).toInt()
                // Skip test for branches that do not compare p1: bits 0 and 4 are masked, and only
                // the result 16 allows skipping. Flags 16 give 16 and skip when the composer is
                // skipping; flags 17 give 17 and always redraw.
                if ((intValue and 0x11) == 16 && n.isSkipping()) {
                    n.skipToGroupEnd()
                } else {
                    // Apart from the text and the composer, every argument is a zero, null, false
                    // or fixed int, so the look comes entirely from TextComposables.text.
                    TextComposables.text(StringResources.get(StringRes.paginated, n), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, n, 0, 0, 131070)
                }
            }
            3 -> {
                val b = p1 as ListItemScope
                val n = p2 as AppComposer
                val intValue = (p3 as Number).toInt()
                // Same bits-0-and-4 skip test as index 2; the ListItemScope itself is never read.
                if ((intValue and 0x11) == 16 && n.isSkipping()) n.skipToGroupEnd()
                else CaptionText.caption(ResourceText.stringResource(StringRes.no_loaded, n), n, 0)
            }
            4 -> {
                val b = p1 as ListItemScope
                val n = p2 as AppComposer
                val intValue = (p3 as Number).toInt()
                // Flag fold: when bits 1 and 2 are both clear, the composer is asked whether b
                // changed, and 4 is ORed in if so or 2 if not; the result is then masked with bits
                // 0, 1 and 4 and compared to 18. Flags 16 with an unchanged scope become 18 and
                // may skip; with a changed scope they become 20, mask to 16, and redraw. If bit 1
                // or 2 is already set, the caller's flags are used unchanged.
                if (((if ((6 and intValue) == 0) intValue or (if (n.changed(b)) 4 else 2) else intValue) and 0x13) == 18 && n.isSkipping()) {
                    n.skipToGroupEnd()
                } else {
                    // The outer box's modifier is derived from the list item scope b; this is the
                    // only use of b in the branch.
                    val modifier = androidx.compose.foundation.lazy.a.a(b)
                    val urlAlignment = Alignments.center
                    // Outer layout is a centered box, with a column nested inside it.
                    n.startReplaceableGroup(733328855)
                    // The measure policy is built before the node is started so it can be written
                    // into the node right after createNode or useNode.
                    val t = BoxMeasure.measurePolicy(urlAlignment, false, n)
                    n.startReplaceableGroup(-1323940314)
                    // Key hash and composition locals are captured before the node starts and are
                    // written into it below.
                    val keyHash = n.compoundKeyHash
                    val locals = n.currentLocals()
                    val factory = NodeUpdaters.nodeFactory
                    val c = LayoutUtils.materializerOf(modifier)
                    // Order matters here: the node is started, then created with the shared
                    // factory when inserting or reused otherwise, and only after that do the
                    // setters below write into it.
                    n.startReusableNode()
                    if (n.inserting) {
                        n.createNode(factory)
                    } else {
                        n.useNode()
                    }
                    val setMeasurePolicy = NodeUpdaters.setMeasurePolicy
                    // Policy and locals go through ComposerSetter.set on every pass, with the
                    // NodeUpdaters setter naming which node property to update.
                    ComposerSetter.set(n, t, setMeasurePolicy)
                    val setLocals = NodeUpdaters.setLocals
                    ComposerSetter.set(n, locals, setLocals)
                    val setKeyHash = NodeUpdaters.setKeyHash
                    // The key hash is pushed only on insertion or when the remembered value
                    // differs; on a recomposition where the stored value equals keyHash, the
                    // update is skipped.
                    if (n.inserting || n.rememberedValue() != keyHash) StringUtils.updateCompositeKeyHash(keyHash, n, keyHash, setKeyHash)
                    // Opens the box's content; everything up to the first endGroups call is drawn
                    // inside the box.
                    StringUtils.startContent(0, c, ComposeNodeFactory(n), n, 2058660585)
                    // Inner column, padded horizontally by Dimens.paddingHorizontal and centered
                    // horizontally.
                    val modifier3 = androidx.compose.foundation.layout.a.i(companion, Dimens.paddingHorizontal, 0.0f, 2)
                    val urlAlignment3 = Alignments.centerHorizontally
                    // The column repeats the box's node sequence with its own policy, locals, key
                    // hash and materializer, but reuses the factory and the three setters fetched
                    // for the box.
                    n.startReplaceableGroup(-483455358)
                    val t4 = AnimationDefaults.columnMeasurePolicy(Arrangements.top, urlAlignment3, n)
                    n.startReplaceableGroup(-1323940314)
                    val keyHash6 = n.compoundKeyHash
                    val locals6 = n.currentLocals()
                    val c7 = LayoutUtils.materializerOf(modifier3)
                    n.startReusableNode()
                    if (n.inserting) {
                        n.createNode(factory)
                    } else {
                        n.useNode()
                    }
                    ComposerSetter.set(n, t4, setMeasurePolicy)
                    ComposerSetter.set(n, locals6, setLocals)
                    if (n.inserting || n.rememberedValue() != keyHash6) StringUtils.updateCompositeKeyHash(keyHash6, n, keyHash6, setKeyHash)
                    StringUtils.startContent(0, c7, ComposeNodeFactory(n), n, 2058660585)
                    // First child of the column is the empty-state image.
                    val modifier11 = androidx.compose.foundation.layout.c.h(companion, 105)
                    AnnotationUtils.image(IndicatorImages.emptyImage, modifier11, null, null, null, null, n, 48, 60)
                    // The message text spans the full width (fraction 1.0f) and is padded by
                    // Dimens.paddingLarge, with 0.0f in the other padding positions.
                    val modifier14 = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.layout.c.d(companion, 1.0f), 0.0f, Dimens.paddingLarge, 0.0f, 0.0f, 13)
                    val text19 = ResourceText.stringResource(StringRes.empty_message, n)
                    val cVar = TextStyles.body
                    // Theme lookup pattern used throughout: a short group with this fixed key
                    // wraps one consume of LocalTheme.local, and the result is cast to
                    // ThemeColors, so a provided value of any other type throws.
                    n.startReplaceableGroup(-984099018)
                    val theme = n.consume(LocalTheme.local) as ThemeColors
                    n.endGroup(false)
                    TextComposables.text(text19, modifier14, theme.texts.secondary, 0L, null, null, null, 0L, null, TextStyleFactory(3), 0L, 0, false, 0, 0, null, cVar, n, 0, 0, 65016)
                    // Each endGroups call closes one of the two nested layouts, the inner column
                    // first and then the box; it passes the same false, true, false, false
                    // sequence that index 9 passes to endGroup one call at a time.
                    StringUtils.endGroups(n, false, true, false, false)
                    StringUtils.endGroups(n, false, true, false, false)
                }
            }
            5 -> {
                val obj = p1 as ListItemScope
                val n = p2 as AppComposer
                val intValue = (p3 as Number).toInt()
                // Same skip test as index 3, showing the loading string instead.
                if ((intValue and 0x11) == 16 && n.isSkipping()) n.skipToGroupEnd()
                else CaptionText.caption(ResourceText.stringResource(StringRes.loading, n), n, 0)
            }
            6 -> {
                val obj = p1 as ListItemScope
                val n = p2 as AppComposer
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) == 16 && n.isSkipping()) n.skipToGroupEnd()
                else {
                    // Full-width message; layout.a.j receives paddingContent in two positions and
                    // paddingSmall and paddingMedium in the other two.
                    val fillWidth = androidx.compose.foundation.layout.c.d(companion, 1.0f)
                    val horizontal = Dimens.paddingContent
                    val modifier8 = androidx.compose.foundation.layout.a.j(fillWidth, horizontal, Dimens.paddingSmall, horizontal, Dimens.paddingMedium)
                    val cVar = TextStyles.body
                    n.startReplaceableGroup(-984099018)
                    val theme = n.consume(LocalTheme.local) as ThemeColors
                    n.endGroup(false)
                    // Secondary text color from the theme, the same one the empty-state message in
                    // index 4 uses.
                    val int11 = theme.texts.secondary
                    TextComposables.text(ResourceText.stringResource(StringRes.error, n), modifier8, int11, 0L, null, null, null, 0L, null, TextStyleFactory(3), 0L, 0, false, 0, 0, null, cVar, n, 0, 0, 65016)
                }
            }
            7 -> {
                val b = p1 as ListItemScope
                val n = p2 as AppComposer
                val intValue = (p3 as Number).toInt()
                // Draws a full-width box that centers a progress indicator, unless the usual
                // bits-0-and-4 test allows skipping.
                if ((intValue and 0x11) == 16 && n.isSkipping()) n.skipToGroupEnd()
                else {
                    val modifier3 = androidx.compose.foundation.layout.a.i(androidx.compose.foundation.layout.c.d(companion, 1.0f), 0.0f, Dimens.iconSize, 1)
                    val urlAlignment = Alignments.center
                    n.startReplaceableGroup(733328855)
                    val boxMeasurePolicy = BoxMeasure.measurePolicy(urlAlignment, false, n)
                    n.startReplaceableGroup(-1323940314)
                    val int7 = n.compoundKeyHash
                    val locals = n.currentLocals()
                    val factory = NodeUpdaters.nodeFactory
                    val c = LayoutUtils.materializerOf(modifier3)
                    n.startReusableNode()
                    if (n.inserting) {
                        n.createNode(factory)
                    } else {
                        n.useNode()
                    }
                    // Same policy, locals and key-hash sequence as the outer box in index 4.
                    ComposerSetter.set(n, boxMeasurePolicy, NodeUpdaters.setMeasurePolicy)
                    ComposerSetter.set(n, locals, NodeUpdaters.setLocals)
                    val setKeyHash = NodeUpdaters.setKeyHash
                    if (n.inserting || n.rememberedValue() != int7) {
                        StringUtils.updateCompositeKeyHash(int7, n, int7, setKeyHash)
                    }
                    StringUtils.startContent(0, c, ComposeNodeFactory(n), n, 2058660585)
                    val indicatorModifier = androidx.compose.foundation.layout.c.h(companion, Dimens.progressSize)
                    n.startReplaceableGroup(-984099018)
                    val theme = n.consume(LocalTheme.local) as ThemeColors
                    n.endGroup(false)
                    // The indicator is tinted with the theme's secondary surface color and sized
                    // by Dimens.progressSize.
                    DividerComposable.indicator(indicatorModifier, theme.surfaces.secondary, 0.0f, 0L, 0, n, 0, 28)
                    // Closes the single box opened above.
                    StringUtils.endGroups(n, false, true, false, false)
                }
            }
            8 -> {
                val info = p1 as Boolean
                val n = p2 as AppComposer
                val intValue = (p3 as Number).toInt()
                // Same flag fold as index 4, but changedBoolean compares the Boolean; flags 16
                // with an unchanged value become 18 and may skip, while a flipped value gives 20
                // and redraws.
                if (((if ((6 and intValue) == 0) intValue or (if (n.changedBoolean(info)) 4 else 2) else intValue) and 0x13) == 18 && n.isSkipping()) {
                    n.skipToGroupEnd()
                } else {
                    // One factory instance serves both branches, and it is used only on SDK 29 and
                    // later.
                    val filterFactory = ColorFilterFactory.INSTANCE
                    // The two branches differ only in their group key and in which Info_Icons
                    // vector is drawn; size, tint and filter are built the same way.
                    if (info) {
                        n.startReplaceableGroup(-1516206563)
                        val vector = Info_Icons.selectedIcon
                        val n3 = androidx.compose.foundation.layout.c.h(companion, Dimens.iconSize)
                        n.startReplaceableGroup(-984099018)
                        val theme = n.consume(LocalTheme.local) as ThemeColors
                        n.endGroup(false)
                        val primary6 = theme.icons.accent
                        val colorFilter: ColorFilter
                        // From SDK 29 the filter comes from ColorFilterFactory.create; earlier
                        // versions build a PorterDuffColorFilter from the ARGB int and the
                        // PorterDuff mode mapped from the same code 5, so both paths use one blend
                        // code.
                        if (Build.VERSION.SDK_INT >= 29) {
                            colorFilter = filterFactory.create(primary6, 5)
                        } else {
                            val argb = AnnotationUtils.toArgb(primary6)
                            val mode: PorterDuff.Mode = BlendModes.toPorterDuffMode(5)
                            colorFilter = PorterDuffColorFilter(argb, mode)
                        }
                        // ColorFilterHolder keeps the color, the blend code and the built platform
                        // filter together for the icon.
                        AnnotationUtils.icon(vector, n3, null, ColorFilterHolder(primary6, 5, colorFilter), n, 48, 4)
                        n.endGroup(false)
                    } else {
                        n.startReplaceableGroup(-1515881187)
                        val info5 = Info_Icons.unselectedIcon
                        val objParamLabel = androidx.compose.foundation.layout.c.h(companion, Dimens.iconSize)
                        n.startReplaceableGroup(-984099018)
                        val theme = n.consume(LocalTheme.local) as ThemeColors
                        n.endGroup(false)
                        val primary6 = theme.icons.accent
                        val colorFilter: ColorFilter
                        if (Build.VERSION.SDK_INT >= 29) {
                            colorFilter = filterFactory.create(primary6, 5)
                        } else {
                            val argb = AnnotationUtils.toArgb(primary6)
                            val mode: PorterDuff.Mode = BlendModes.toPorterDuffMode(5)
                            colorFilter = PorterDuffColorFilter(argb, mode)
                        }
                        AnnotationUtils.icon(info5, objParamLabel, null, ColorFilterHolder(primary6, 5, colorFilter), n, 48, 4)
                        n.endGroup(false)
                    }
                }
            }
            9 -> {
                @Suppress("UNCHECKED_CAST")
                val content1 = p1 as Function2<Any?, Any?, Any?>
                val n = p2 as AppComposer
                // Declared var because the flag fold writes back into it, and the folded value
                // also sets the child's flags below.
                var value1 = (p3 as Number).toInt()
                if ((6 and value1) == 0) {
                    // The lambda is compared with changedInstance; flags 16 with the same instance
                    // become 18 and may skip.
                    value1 = value1 or if (n.changedInstance(content1)) 4 else 2
                }
                if ((value1 and 0x13) == 18 && n.isSkipping()) n.skipToGroupEnd()
                else {
                    // The box fills its parent through a prebuilt FillElement and places its child
                    // at centerStart.
                    val fill: FillElement = androidx.compose.foundation.layout.c.c
                    val cBoxLambda = Alignments.centerStart
                    n.startReplaceableGroup(733328855)
                    val boxMeasurePolicy = BoxMeasure.measurePolicy(cBoxLambda, false, n)
                    n.startReplaceableGroup(-1323940314)
                    val int7 = n.compoundKeyHash
                    val locals = n.currentLocals()
                    val factory = NodeUpdaters.nodeFactory
                    val modifier = LayoutUtils.materializerOf(fill)
                    n.startReusableNode()
                    if (n.inserting) {
                        n.createNode(factory)
                    } else {
                        n.useNode()
                    }
                    ComposerSetter.set(n, boxMeasurePolicy, NodeUpdaters.setMeasurePolicy)
                    ComposerSetter.set(n, locals, NodeUpdaters.setLocals)
                    val setKeyHash = NodeUpdaters.setKeyHash
                    if (n.inserting || n.rememberedValue() != int7) {
                        StringUtils.updateCompositeKeyHash(int7, n, int7, setKeyHash)
                    }
                    StringUtils.startContent(0, modifier, ComposeNodeFactory(n), n, 2058660585)
                    // The caller's content runs inside the box and receives bits 1 to 3 of the
                    // folded flags; for folded flags 20 that is 4, which passes the changed state
                    // of content1 on to it.
                    content1.invoke(n, value1 and 0xe)
                    // Four ends undo the starts above in reverse; only the second is passed true.
                    n.endGroup(false)
                    n.endGroup(true)
                    n.endGroup(false)
                    n.endGroup(false)
                }
            }
            10 -> {
                val event1 = p1 as Boolean
                val n = p2 as AppComposer
                val intValue = (p3 as Number).toInt()
                // The flag fold uses changedBoolean on event1; when event1 is false nothing is
                // drawn, so the overlay exists only while the flag is true.
                if (((if ((6 and intValue) == 0) intValue or (if (n.changedBoolean(event1)) 4 else 2) else intValue) and 0x13) == 18 && n.isSkipping()) {
                    n.skipToGroupEnd()
                } else if (event1) {
                    val fill: FillElement = androidx.compose.foundation.layout.c.c
                    n.startReplaceableGroup(-984099018)
                    val themeLocal = LocalTheme.local
                    val theme = n.consume(themeLocal) as ThemeColors
                    n.endGroup(false)
                    // The full-size area is given the theme's scrim color together with
                    // DurationChecks.rectangle.
                    val event4 = androidx.compose.foundation.a.b(fill, theme.surfaces.scrim, DurationChecks.rectangle)
                    n.startReplaceableGroup(1849434622)
                    // Remember pattern: the slot is read once, and an EventSink is created and
                    // stored only when the slot holds the sentinel, so later passes reuse the same
                    // instance.
                    var interaction = n.rememberedValue()
                    if (interaction === empty) {
                        interaction = EventSink()
                        n.updateRememberedValue(interaction)
                    }
                    val interactionSource8 = interaction as EventSink
                    // The next remembered slot is read through GroupHelpers.nextRemembered with
                    // the same key, and a ClickHandler(11) is created and stored only on first
                    // use.
                    var onClick = GroupHelpers.nextRemembered(1849434622, n, false)
                    if (onClick === empty) {
                        onClick = ClickHandler(11)
                        n.updateRememberedValue(onClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val s9 = onClick as Function0<Unit>
                    // One endGroup closes the 1849434622 group after both remembered values have
                    // been read.
                    n.endGroup(false)
                    // Attaches the remembered interaction source and click handler to the scrim
                    // modifier.
                    val modifier = androidx.compose.foundation.a.d(event4, interactionSource8, null, false, null, s9, 28)
                    // Column centered on both axes that holds a small progress indicator.
                    val int11 = Arrangements.center
                    val urlAlignment1 = Alignments.centerHorizontally
                    n.startReplaceableGroup(-483455358)
                    val boxMeasurePolicy = AnimationDefaults.columnMeasurePolicy(int11, urlAlignment1, n)
                    n.startReplaceableGroup(-1323940314)
                    val int15 = n.compoundKeyHash
                    val locals = n.currentLocals()
                    val factory = NodeUpdaters.nodeFactory
                    val modifier1 = LayoutUtils.materializerOf(modifier)
                    n.startReusableNode()
                    if (n.inserting) {
                        n.createNode(factory)
                    } else {
                        n.useNode()
                    }
                    ComposerSetter.set(n, boxMeasurePolicy, NodeUpdaters.setMeasurePolicy)
                    ComposerSetter.set(n, locals, NodeUpdaters.setLocals)
                    val setKeyHash = NodeUpdaters.setKeyHash
                    if (n.inserting || n.rememberedValue() != int15) {
                        StringUtils.updateCompositeKeyHash(int15, n, int15, setKeyHash)
                    }
                    StringUtils.startContent(0, modifier1, ComposeNodeFactory(n), n, 2058660585)
                    val indicatorModifier = androidx.compose.foundation.layout.c.h(companion, Dimens.progressSizeSmall)
                    n.startReplaceableGroup(-984099018)
                    // The theme is read again from the same themeLocal, inside its own group.
                    val theme2 = n.consume(themeLocal) as ThemeColors
                    n.endGroup(false)
                    DividerComposable.indicator(indicatorModifier, theme2.surfaces.tertiary, 0.0f, 0L, 0, n, 6, 28)
                    StringUtils.endGroups(n, false, true, false, false)
                }
            }
            11 -> {
                val dVar2 = p1 as ButtonScope
                val n = p2 as AppComposer
                val intValue = (p3 as Number).toInt()
                // Same as index 2: same skip test and same paginated text.
                if ((intValue and 0x11) == 16 && n.isSkipping()) n.skipToGroupEnd()
                else {
                    TextComposables.text(StringResources.get(StringRes.paginated, n), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, n, 0, 0, 131070)
                }
            }
            12 -> {
                val b = p1 as AnimatedScope
                val n = p2 as AppComposer
                (p3 as Number).toInt()
                // Status text formatted from CoroutineBuilders.progressFormat() with a one-element
                // argument array; this branch has no skip check and runs on every call.
                BufferUtils.statusText(StringResources.format(CoroutineBuilders.progressFormat(), arrayOf<Any>(6), n), n, 0)
            }
            13 -> {
                val b = p1 as AnimatedScope
                val n = p2 as AppComposer
                (p3 as Number).toInt()
                // Status text from the loaded_images resource, drawn on every call.
                BufferUtils.statusText(StringResources.get(StringRes.loaded_images, n), n, 0)
            }
            14 -> {
                val b = p1 as AnimatedScope
                val n = p2 as AppComposer
                (p3 as Number).toInt()
                // Device section for DeviceKind.Platform; index 21 calls the same function with
                // null in that position.
                CoroutineBuilders.deviceSection(DeviceKind.Platform, null, n, 6, 2)
            }
            15 -> {
                val b = p1 as ButtonScope
                val n = p2 as AppComposer
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) == 16 && n.isSkipping()) n.skipToGroupEnd()
                else {
                    // Confirm label in the theme's accent text color with the label style.
                    val text = StringResources.get(StringRes.confirm, n)
                    n.startReplaceableGroup(-984099018)
                    val theme = n.consume(LocalTheme.local) as ThemeColors
                    n.endGroup(false)
                    TextComposables.text(text, null, theme.texts.accent, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.label, n, 0, 0, 65530)
                }
            }
            16 -> {
                val b = p1 as AnimatedScope
                val n = p2 as AppComposer
                (p3 as Number).toInt()
                // Full-width placeholder box drawn on every call; the scope b is unused.
                SpacerComposable.box(androidx.compose.foundation.layout.c.e(androidx.compose.foundation.layout.c.d(companion, 1.0f), 200), null, n, 6, 2)
            }
            17 -> {
                val b = p1 as AnimatedScope
                val n = p2 as AppComposer
                (p3 as Number).toInt()
                // View-model lookup shared by indices 17, 18, 20 and 22 to 27: a change in the
                // scope that currentScope returns, or an empty slot, triggers resolveViewModel for
                // that branch's class; otherwise the value stored in the slot is reused.
                val edgeInsets = StringUtils.currentScope(n, 414512006, n, 1274527078, false)
                n.startReplaceableGroup(511388516)
                // The Boolean or does not short-circuit, so both changed calls run on every pass,
                // in a fixed order.
                val o = n.changed(null) or n.changed(edgeInsets)
                val valueA = n.rememberedValue()
                // A first composition reads the sentinel and resolves a view model; a
                // recomposition with the same scope and a stored value reuses valueA.
                val params = if (o || valueA === empty) StringUtils.resolveViewModel(wizard::class.java, edgeInsets, null, null, n) else valueA
                n.endGroup(false)
                // Only one group is started in this branch but two are ended, so the currentScope
                // call and these two ends should be kept together when editing.
                n.endGroup(false)
                // The cast throws if the slot held a value of another type.
                ViewModelA.wizardScreen(params as wizard, n, 0)
            }
            18 -> {
                val b = p1 as AnimatedScope
                val n = p2 as AppComposer
                (p3 as Number).toInt()
                val scopeProvider = StringUtils.currentScope(n, 414512006, n, 1274527078, false)
                n.startReplaceableGroup(511388516)
                val flag = n.changed(null) or n.changed(scopeProvider)
                val valueA = n.rememberedValue()
                val params = if (flag || valueA === empty) StringUtils.resolveViewModel(num::class.java, scopeProvider, null, null, n) else valueA
                n.endGroup(false)
                n.endGroup(false)
                ZoomSettingsKt.zoomSettings(params as num, n, 0)
            }
            19 -> {
                val obj = p1 as AnimatedScope
                val n = p2 as AppComposer
                (p3 as Number).toInt()
                // Header text is drawn on every call, with no skip check.
                val text = StringResources.get(StringRes.settings, n)
                val fillWidth = androidx.compose.foundation.layout.c.d(companion, 1.0f)
                n.startReplaceableGroup(-984099018)
                val themeLocal = LocalTheme.local
                val theme = n.consume(themeLocal) as ThemeColors
                n.endGroup(false)
                // Modifier chain, innermost first: full width, a background of
                // theme.backgrounds.primary with DurationChecks.rectangle, horizontal padding,
                // then a second padding call that sets only Dimens.iconSize.
                val modifier5 = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.layout.a.i(androidx.compose.foundation.a.b(fillWidth, theme.backgrounds.primary, DurationChecks.rectangle), Dimens.paddingHorizontal, 0.0f, 2), 0.0f, Dimens.iconSize, 0.0f, 0.0f, 13)
                val cVar = TextStyles.label
                n.startReplaceableGroup(-984099018)
                // The theme is consumed twice, once for the background and once for the text
                // color, each time inside its own group.
                val theme2 = n.consume(themeLocal) as ThemeColors
                n.endGroup(false)
                TextComposables.text(text, modifier5, theme2.texts.primary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, cVar, n, 0, 0, 65528)
            }
            20 -> {
                val b = p1 as AnimatedScope
                val n = p2 as AppComposer
                (p3 as Number).toInt()
                val edgeInsets = StringUtils.currentScope(n, 414512006, n, 1274527078, false)
                n.startReplaceableGroup(511388516)
                val o = n.changed(null) or n.changed(edgeInsets)
                val valueA = n.rememberedValue()
                val params = if (o || valueA === empty) StringUtils.resolveViewModel(panelItem::class.java, edgeInsets, null, null, n) else valueA
                n.endGroup(false)
                n.endGroup(false)
                BufferUtils.panelScreen(params as panelItem, n, 0)
            }
            21 -> {
                val dVar = p1 as AnimatedScope
                val n = p2 as AppComposer
                (p3 as Number).toInt()
                // Device section with null in its first two positions; no skip check.
                CoroutineBuilders.deviceSection(null, null, n, 0, 3)
            }
            22 -> {
                val b = p1 as AnimatedScope
                val n = p2 as AppComposer
                (p3 as Number).toInt()
                val edgeInsets = StringUtils.currentScope(n, 414512006, n, 1274527078, false)
                n.startReplaceableGroup(511388516)
                val o = n.changed(null) or n.changed(edgeInsets)
                val valueA = n.rememberedValue()
                val params = if (o || valueA === empty) StringUtils.resolveViewModel(statistics::class.java, edgeInsets, null, null, n) else valueA
                n.endGroup(false)
                n.endGroup(false)
                ScreenF.statisticsScreen(params as statistics, n, 0)
            }
            23 -> {
                val b = p1 as AnimatedScope
                val n = p2 as AppComposer
                (p3 as Number).toInt()
                // Column whose padding call sets only Dimens.iconSize, in its fourth position,
                // with children aligned top and start.
                val modifier3 = androidx.compose.foundation.layout.a.k(Modifier_Companion.INSTANCE, 0.0f, 0.0f, 0.0f, Dimens.iconSize, 7)
                n.startReplaceableGroup(-483455358)
                val boxMeasurePolicy = AnimationDefaults.columnMeasurePolicy(Arrangements.top, Alignments.start, n)
                n.startReplaceableGroup(-1323940314)
                val int9 = n.compoundKeyHash
                val locals = n.currentLocals()
                val factory = NodeUpdaters.nodeFactory
                val c = LayoutUtils.materializerOf(modifier3)
                n.startReusableNode()
                if (n.inserting) {
                    n.createNode(factory)
                } else {
                    n.useNode()
                }
                ComposerSetter.set(n, boxMeasurePolicy, NodeUpdaters.setMeasurePolicy)
                ComposerSetter.set(n, locals, NodeUpdaters.setLocals)
                val setKeyHash = NodeUpdaters.setKeyHash
                if (n.inserting || n.rememberedValue() != int9) StringUtils.updateCompositeKeyHash(int9, n, int9, setKeyHash)
                StringUtils.startContent(0, c, ComposeNodeFactory(n), n, 2058660585)
                // View-model lookup nested inside the column; its two ends come before the
                // column's four closing ends.
                val scopeProvider = StringUtils.currentScope(n, 414512006, n, 1274527078, false)
                n.startReplaceableGroup(511388516)
                val flag = n.changed(null) or n.changed(scopeProvider)
                val valueA = n.rememberedValue()
                val params = if (flag || valueA === empty) StringUtils.resolveViewModel(wizard::class.java, scopeProvider, null, null, n) else valueA
                n.endGroup(false)
                n.endGroup(false)
                ViewModelA.wizardScreen(params as wizard, n, 0)
                // Closing ends for the column, in the same false, true, false, false order as
                // index 9.
                n.endGroup(false)
                n.endGroup(true)
                n.endGroup(false)
                n.endGroup(false)
            }
            24 -> {
                val b = p1 as AnimatedScope
                val n = p2 as AppComposer
                (p3 as Number).toInt()
                val edgeInsets = StringUtils.currentScope(n, 414512006, n, 1274527078, false)
                n.startReplaceableGroup(511388516)
                val flag = n.changed(null) or n.changed(edgeInsets)
                val valueA = n.rememberedValue()
                val params = if (flag || valueA === empty) StringUtils.resolveViewModel(settings::class.java, edgeInsets, null, null, n) else valueA
                n.endGroup(false)
                n.endGroup(false)
                ScreenG.settingsScreen(params as settings, n, 0)
            }
            25 -> {
                val b = p1 as AnimatedScope
                val n = p2 as AppComposer
                (p3 as Number).toInt()
                val edgeInsets = StringUtils.currentScope(n, 414512006, n, 1274527078, false)
                n.startReplaceableGroup(511388516)
                val flag = n.changed(null) or n.changed(edgeInsets)
                val valueA = n.rememberedValue()
                val params = if (flag || valueA === empty) StringUtils.resolveViewModel(about::class.java, edgeInsets, null, null, n) else valueA
                n.endGroup(false)
                n.endGroup(false)
                AboutScreens.aboutScreen(params as about, n, 0)
            }
            26 -> {
                val b = p1 as ListItemScope
                val n = p2 as AppComposer
                val intValue = (p3 as Number).toInt()
                // Unlike the other view-model branches, this ListItemScope branch checks the skip
                // bits first, so the lookup and the screen are skipped when the flags give 16 and
                // the composer is skipping.
                if ((intValue and 0x11) == 16 && n.isSkipping()) n.skipToGroupEnd()
                else {
                    val edgeInsets = StringUtils.currentScope(n, 414512006, n, 1274527078, false)
                    n.startReplaceableGroup(511388516)
                    val o = n.changed(null) or n.changed(edgeInsets)
                    val valueA = n.rememberedValue()
                    val params = if (o || valueA === empty) StringUtils.resolveViewModel(threadAnalysis::class.java, edgeInsets, null, null, n) else valueA
                    n.endGroup(false)
                    n.endGroup(false)
                    ScreenC.threadAnalysisScreen(params as threadAnalysis, n, 0)
                }
            }
            27 -> {
                val b = p1 as AnimatedScope
                val n = p2 as AppComposer
                (p3 as Number).toInt()
                val edgeInsets = StringUtils.currentScope(n, 414512006, n, 1274527078, false)
                n.startReplaceableGroup(511388516)
                val flag = n.changed(null) or n.changed(edgeInsets)
                val valueA = n.rememberedValue()
                val params = if (flag || valueA === empty) StringUtils.resolveViewModel(transferThreads::class.java, edgeInsets, null, null, n) else valueA
                n.endGroup(false)
                n.endGroup(false)
                AnnotationUtils.transferThreadsScreen(params as transferThreads, n, 0)
            }
            28 -> {
                val b = p1 as ListItemScope
                val n = p2 as AppComposer
                val intValue = (p3 as Number).toInt()
                // Spacer sized through layout.c.e with Dimens.paddingContent, drawn unless the
                // bits-0-and-4 test allows skipping.
                if ((intValue and 0x11) == 16 && n.isSkipping()) n.skipToGroupEnd()
                else Spacers.spacer(n, androidx.compose.foundation.layout.c.e(companion, Dimens.paddingContent))
            }
            else -> {
                // Fallback for index 29 and any value outside 0 to 28: it casts and checks
                // skipping but draws nothing either way.
                val dVar = p1 as ButtonScope
                val n = p2 as AppComposer
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) == 16 && n.isSkipping()) n.skipToGroupEnd()
            }
        }
        // Shared return for every branch except 0 and 1.
        return Unit
    }

    /**
     * One shared instance per index from 0 to 29; the field names are only labels, and the last
     * instance, index 29, reaches the else branch.
     */
    companion object {
        /**
         * Indices 0 and 1 return content objects instead of drawing, so callers use these two
         * instances for their results.
         */
        @JvmField val labelText = ComposeLambdas(0)
        @JvmField val nameText = ComposeLambdas(1)
        @JvmField val paginatedDialogButton = ComposeLambdas(2)
        @JvmField val noLoadedCaption = ComposeLambdas(3)
        @JvmField val emptyState = ComposeLambdas(4)
        @JvmField val loadingCaption = ComposeLambdas(5)
        @JvmField val errorMessage = ComposeLambdas(6)
        @JvmField val loadingIndicator = ComposeLambdas(7)
        @JvmField val toggleIcon = ComposeLambdas(8)
        @JvmField val textFieldDecoration = ComposeLambdas(9)
        @JvmField val loadingOverlay = ComposeLambdas(10)
        @JvmField val paginatedButton = ComposeLambdas(11)
        @JvmField val progressStatus = ComposeLambdas(12)
        @JvmField val loadedImagesStatus = ComposeLambdas(13)
        @JvmField val platformSection = ComposeLambdas(14)
        @JvmField val confirmButton = ComposeLambdas(15)
        @JvmField val placeholderBox = ComposeLambdas(16)
        /**
         * Instances 17 to 27, apart from 19 and 21, resolve a view model through the remembered
         * slot before drawing their screen.
         */
        @JvmField val wizardContent = ComposeLambdas(17)
        @JvmField val numContent = ComposeLambdas(18)
        @JvmField val settingsHeader = ComposeLambdas(19)
        @JvmField val panelItemContent = ComposeLambdas(20)
        @JvmField val deviceSectionContent = ComposeLambdas(21)
        @JvmField val statisticsContent = ComposeLambdas(22)
        @JvmField val wizardColumn = ComposeLambdas(23)
        @JvmField val settingsContent = ComposeLambdas(24)
        @JvmField val aboutContent = ComposeLambdas(25)
        @JvmField val threadAnalysisItem = ComposeLambdas(26)
        @JvmField val transferThreadsContent = ComposeLambdas(27)
        @JvmField val bottomSpacer = ComposeLambdas(28)
        @JvmField val emptyButtonContent = ComposeLambdas(29)
    }
}
