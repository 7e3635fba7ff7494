/*
 * Collects unrelated static helpers in the companion of an abstract resolver class. They include
 * UI builders that drive a UiComposer for a profit list row, an action bar, duration labels, a
 * divider, a text field and crossfading text, along with JSON error builders, HTTP header checks,
 * Markdown link scanners, an annotation visitor, span searches and small Android helpers. Each UI
 * builder pairs every composer start call with an end call and hands its restart scope a block
 * that holds the arguments. Helpers lean on each other: headersOf on the header checks, the JSON
 * errors on decodingError and abbreviateAround, and compactSparseArray on emptyMarker.
 */
package unnamed

import android.app.AppOpsManager
import android.content.Context
import android.os.Binder
import android.os.Build
import android.view.View
import coil.util.`_Lifecycles$observeStarted$2$1`
import java.lang.annotation.Annotation
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Holds no state of its own; subclasses supply resolveEntries, and every other member is reached
 * through the companion.
 */
abstract class LayoutUtils : EntryResolver {
    companion object {
        @JvmField
        val conditionFalse = NamedPhase("CONDITION_FALSE", 3)

        /** Marks a removed slot, dropped by [compactSparseArray]. */
        @JvmField
        val emptyMarker = Any()

        /**
         * A single StyleHolder wrapping a default PlatformParagraphStyle, created when the
         * companion initializes and shared by every reader.
         */
        @JvmField
        val DefaultForegroundModifier = StyleHolder(PlatformParagraphStyle())

        /**
         * Only the value 1 selects AlternateCompletableFactory; 0, negatives and every other value
         * fall back to DefaultCompletableFactory. Each call builds a new instance.
         */
        @JvmStatic
        fun createFactory(spreadIndex: Int): CompletableFactory = when (spreadIndex) {
            1 -> AlternateCompletableFactory()
            else -> DefaultCompletableFactory()
        }

        /**
         * Binary search over spans sorted by startIndex and not overlapping, each covering the
         * half-open range startIndex until endIndex. Returns the index of the span holding
         * startIndex, or -(insertion point + 1) when none does. Example: spans [0,5) and [5,9)
         * with query 7: mid 0 ends at 5 <= 7 so low becomes 1, then mid 1 contains 7 and 1 is
         * returned; query 12 ends with low 2 and returns -3.
         */
        @JvmStatic
        fun findSpanByStart(startIndex: Int, spans: ArrayList<ParagraphInfo>): Int {
            // An empty list sets high to -1, skips the loop and returns -1.
            var low = 0; var high = spans.size - 1
            while (low <= high) {
                // ushr 1 halves the sum as unsigned, so the midpoint stays correct even when low +
                // high overflows Int.
                val mid = (low + high) ushr 1
                val span = spans[mid]
                val cmp = when {
                    span.startIndex > startIndex -> 1
                    span.endIndex <= startIndex -> -1
                    else -> 0
                }
                when {
                    cmp < 0 -> low = mid + 1
                    cmp > 0 -> high = mid - 1
                    else -> return mid
                }
            }
            return -(low + 1)
        }

        /**
         * Same search as findSpanByStart, but compares the query against each span's startOffset
         * and endOffset, so the list must be sorted by those fields; the result follows the same
         * index or -(insertion point + 1) rule.
         */
        @JvmStatic
        fun findSpanByEnd(endIndex: Int, spans: ArrayList<ParagraphInfo>): Int {
            var low = 0; var high = spans.size - 1
            while (low <= high) {
                val mid = (low + high) ushr 1
                val span = spans[mid]
                val cmp = when {
                    span.startOffset > endIndex -> 1
                    span.endOffset <= endIndex -> -1
                    else -> 0
                }
                when {
                    cmp < 0 -> low = mid + 1
                    cmp > 0 -> high = mid - 1
                    else -> return mid
                }
            }
            return -(low + 1)
        }

        /**
         * Same search over the float range floatStart until floatEnd; an offset equal to a span's
         * floatEnd belongs to the next span. Example: spans [0,10) and [10,20) with offset 10.0:
         * span 0 ends at 10 <= 10 so low becomes 1, and span 1 contains it, giving 1.
         */
        @JvmStatic
        fun findSpanForOffset(spans: ArrayList<ParagraphInfo>, offset: Float): Int {
            var low = 0; var high = spans.size - 1
            while (low <= high) {
                val mid = (low + high) ushr 1
                val span = spans[mid]
                val cmp = when {
                    span.floatStart > offset -> 1
                    span.floatEnd <= offset -> -1
                    else -> 0
                }
                when {
                    cmp < 0 -> low = mid + 1
                    cmp > 0 -> high = mid - 1
                    else -> return mid
                }
            }
            return -(low + 1)
        }

        /**
         * Starts at the span that findSpanByStart returns for the range start KeyCompare takes
         * from rangeKey, then walks forward in list order. It stops at the first span beginning at
         * or after the range end, or at the end of the list. Spans whose startIndex equals
         * endIndex are passed over without calling action.
         */
        @JvmStatic
        fun forEachSpanInRange(
            spans: ArrayList<ParagraphInfo>,
            rangeKey: Long,
            action: (ParagraphInfo) -> Unit
        ) {
            var i = findSpanByStart(KeyCompare.rangeStart(rangeKey), spans)
            val size = spans.size
            while (i < size) {
                val span = spans[i]
                if (span.startIndex >= KeyCompare.rangeEnd(rangeKey)) break
                if (span.startIndex != span.endIndex) action(span)
                i++
            }
        }

        /** Picks the color for a percentage value such as "42%", falling back to the primary text color. */
        @JvmStatic
        fun resolveContentColor(item: ProfitItem, index: Int, composer: UiComposer): Long {
            // Every start call here is closed by a matching end call on each path, so the
            // composer's group stack stays balanced whichever branch runs; the theme is read from
            // ThemeLocals.localTheme each time a color is needed.
            composer.startReplaceableGroup(1269935786)
            // Chooses the text to parse: the single profit for WithOneProfit, otherwise
            // firstProfit for index 0 and secondProfit for any other index. Any other ProfitItem
            // subtype throws UnmatchedBranchException.
            val line: String? = if (item is WithOneProfit) {
                item.profit
            } else {
                if (item !is WithTwoProfits) throw UnmatchedBranchException(0)
                if (index == 0) item.firstProfit else item.secondProfit
            }
            // Drop the trailing '%' before parsing
            val percent = line?.dropLast(1)?.toIntOrNull()
            // Stays null unless the text parses as a whole number, which makes the theme fallback
            // win below.
            var specific: ColorValue? = null
            composer.startReplaceableGroup(637583710)
            // Worked bands: "42%" parses to 42 and takes accent.low, "65%" takes accent.medium,
            // and "85%" or a negative value such as "-5%" takes accent.high. Text that does not
            // parse, or a null profit, skips this block entirely.
            if (percent != null) {
                val value: Int = percent
                composer.startReplaceableGroup(-1679364144)
                val color: Long
                if (value >= 0 && value < 50) {
                    composer.startReplaceableGroup(1038765011)
                    composer.startReplaceableGroup(-984099018)
                    val theme = composer.consume(ThemeLocals.localTheme) as AppColors
                    composer.end(false)
                    color = theme.accent.low
                    composer.end(false)
                } else if (50 <= value && value < 80) {
                    composer.startReplaceableGroup(1038766838)
                    composer.startReplaceableGroup(-984099018)
                    val theme = composer.consume(ThemeLocals.localTheme) as AppColors
                    composer.end(false)
                    color = theme.accent.medium
                    composer.end(false)
                } else {
                    composer.startReplaceableGroup(1038768372)
                    composer.startReplaceableGroup(-984099018)
                    val theme = composer.consume(ThemeLocals.localTheme) as AppColors
                    composer.end(false)
                    color = theme.accent.high
                    composer.end(false)
                }
                composer.end(false)
                specific = ColorValue(color)
            }
            composer.end(false)
            composer.startReplaceableGroup(-984099018)
            val theme = composer.consume(ThemeLocals.localTheme) as AppColors
            composer.end(false)
            // The fallback is read from the theme on every call, whether or not a band color was
            // chosen.
            val fallback = ColorValue(theme.text.primary)
            // A band color wins over the fallback, and the packed Long inside the chosen
            // ColorValue is returned.
            val resolved = specific ?: fallback
            composer.end(false)
            return resolved.value
        }

        /**
         * Draws one list row: an icon, a weighted name, and then either one colored profit tile or
         * two profit texts. Background, tile and text colors animate between the highlighted and
         * normal theme values. changed carries one slot of bits per parameter from the caller;
         * where a slot is empty the composer is asked, and 4 (differs) or 2 (same) is recorded,
         * shifted three bits further for each later parameter.
         */
        @JvmStatic
        fun renderListItem(
            item: ProfitItem,
            highlighted: Boolean,
            onClick: Function0<*>,
            state: AutoMode,
            isFx: Boolean,
            composer: UiComposer,
            changed: Int
        ) {
            composer.startRestartGroup(-1570441326)
            // Slot masks 6, 0x30, 0x180, 0xc00 and 0x6000 belong to item, highlighted, onClick,
            // state and isFx in that order; state is compared by its ordinal.
            var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(item)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(highlighted)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClick)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(state.ordinal)) 2048 else 1024)
            }
            val dirty2 = if ((changed and 0x6000) == 0) dirty or (if (composer.changed(isFx)) 16384 else 8192) else dirty
            // The mask 0x2493 keeps bit 0 and the low bit of each of the five slots. It equals
            // 0x2492 only when every slot reads same and bit 0 is clear, and only then, if the
            // composer is skipping, is the whole body skipped.
            if ((dirty2 and 0x2493) == 9362 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // Each color below is picked from the theme according to highlighted and fed to
                // animateColor; the returned state's value is read later as a ColorValue.
                val background: Long
                if (highlighted) {
                    composer.startReplaceableGroup(-1660582823)
                    composer.startReplaceableGroup(-984099018)
                    val theme = composer.consume(ThemeLocals.localTheme) as AppColors
                    composer.end(false)
                    background = theme.surface.selected
                } else {
                    composer.startReplaceableGroup(-1660581540)
                    composer.startReplaceableGroup(-984099018)
                    val theme = composer.consume(ThemeLocals.localTheme) as AppColors
                    composer.end(false)
                    background = theme.surface.normal
                }
                composer.end(false)
                val backgroundState = ColorAnimations.animateColor(background, null, null, composer, 0, 14)
                val tile: Long
                if (highlighted) {
                    composer.startReplaceableGroup(-1660577790)
                    composer.startReplaceableGroup(-984099018)
                    val theme = composer.consume(ThemeLocals.localTheme) as AppColors
                    composer.end(false)
                    tile = theme.accent.tileSelected
                } else {
                    composer.startReplaceableGroup(-1660576283)
                    composer.startReplaceableGroup(-984099018)
                    val theme = composer.consume(ThemeLocals.localTheme) as AppColors
                    composer.end(false)
                    tile = theme.accent.tile
                }
                composer.end(false)
                val tileState = ColorAnimations.animateColor(tile, null, null, composer, 0, 14)
                val textColor: Long
                // An unhighlighted text color comes from resolveContentColor for index 0, so it
                // follows the percentage bands of the first or only profit.
                if (highlighted) {
                    composer.startReplaceableGroup(-1660572030)
                    composer.startReplaceableGroup(-984099018)
                    val theme = composer.consume(ThemeLocals.localTheme) as AppColors
                    composer.end(false)
                    textColor = theme.accent.onTileSelected
                } else {
                    composer.startReplaceableGroup(-1660571133)
                    textColor = resolveContentColor(item, 0, composer)
                }
                composer.end(false)
                val textState = ColorAnimations.animateColor(textColor, null, null, composer, 0, 14)
                // Dimmed rows (AutoMode.On and not highlighted) fade to alpha 0.4 and are not
                // clickable; every other combination uses alpha 1.0 and stays enabled.
                val dimmed = state == AutoMode.On && !highlighted
                val alphaState = FloatAnimations.animateFloat(if (dimmed) 0.4f else 1.0f, null, null, composer, 0, 30)
                val root = BaseModifier.instance
                // The modifier chain reads inside out: fill the full width, paint the animated
                // background as a rectangle, then apply the animated alpha.
                val rowModifier = UiExtras.alpha(
                    androidx.compose.foundation.a.b(
                        androidx.compose.foundation.layout.c.d(root, 1.0f),
                        (backgroundState.value as ColorValue).value,
                        ShapeDefaults.rectangle
                    ),
                    (alphaState.value as Number).toFloat()
                )
                val enabled = !dimmed
                composer.startReplaceableGroup(5004770)
                // When onClick's slot reads 256, its differs bit (4 shifted by 6), a new click
                // callback is built. Otherwise the callback stored in the composer is reused, and
                // one is created only while the slot still holds EmptySlot.marker.
                val invalid = (dirty2 and 0x380) == 256
                var cached = composer.rememberedValue()
                if (invalid || cached === EmptySlot.marker) {
                    cached = InvokeCallback(7, onClick)
                    composer.updateRememberedValue(cached)
                }
                val onRowClick = cached as Function0<*>
                composer.end(false)
                // With enabled false the row is still drawn but ignores clicks.
                val clickable = UiUtils.clickableWithClearFocus(rowModifier, null, enabled, onRowClick, composer, 27)
                val horizontalPadding = Dimens.spacingLarge
                val padded = androidx.compose.foundation.layout.a.i(clickable, horizontalPadding, 0.0f, 2)
                val verticalAlignment = Alignments.centerVertically
                // This node setup repeats for every layout in this file: reuse the current node
                // unless inserting, set the measure policy and locals, push the compound key hash
                // only when inserting or when the remembered value differs, then run the modifier
                // materializer before emitting children.
                composer.startReplaceableGroup(693286680)
                val rowPolicy = RowLayout.measurePolicy(Arrangements.start, verticalAlignment, composer)
                composer.startReplaceableGroup(-1323940314)
                val keyHash = composer.compoundKeyHash
                val locals = composer.currentLocalMap()
                val nodeFactory = UiNodeOps.constructor
                val skippable = materializerOf(padded)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setPolicy = UiNodeOps.setMeasurePolicy
                NodeUpdater.set(composer, rowPolicy, setPolicy)
                val setLocals = UiNodeOps.setLocals
                NodeUpdater.set(composer, locals, setLocals)
                val setKeyHash = UiNodeOps.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                ComposeHelpers.invokeMaterializer(0, skippable, UpdaterScope(composer), composer, 2058660585)
                val rowScope = RowScopeImpl.instance
                // The icon is sized to Dimens.iconSize and sits first in the row.
                UiHelpers.image(
                    item.icon(),
                    androidx.compose.foundation.layout.c.h(root, Dimens.iconSize),
                    null, null, null, null, composer, 48, 60
                )
                val name = item.name()
                // weight with true lets the name take all the width left after the icon and the
                // profit texts, with spacingLarge of start padding.
                val nameModifier = rowScope.weight(androidx.compose.foundation.layout.a.g(root, horizontalPadding), true)
                val nameStyle = TextStyles.labelStyle
                TextComponents.text(
                    name, nameModifier, Themes.current(composer).text.primary, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, nameStyle, composer, 0, 1572864, 65528
                )
                // A single-profit row wraps its text in a box painted with the animated tile color
                // and corners rounded by 8; the box node goes through the same setup as the row.
                if (item is WithOneProfit) {
                    composer.startReplaceableGroup(52586813)
                    val tileModifier = androidx.compose.foundation.a.b(
                        root,
                        (tileState.value as ColorValue).value,
                        RoundedShapes.rounded(8)
                    )
                    composer.startReplaceableGroup(733328855)
                    val boxPolicy = BoxLayout.measurePolicy(Alignments.topStart, false, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val boxKeyHash = composer.compoundKeyHash
                    val boxLocals = composer.currentLocalMap()
                    val boxSkippable = materializerOf(tileModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, boxPolicy, setPolicy)
                    NodeUpdater.set(composer, boxLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                        ComposeHelpers.updateCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    ComposeHelpers.invokeMaterializer(0, boxSkippable, UpdaterScope(composer), composer, 2058660585)
                    // FX rows use the wider horizontal padding and the fixed label "FX" in the
                    // primary text color; other rows show the profit string in the animated band
                    // color.
                    val profitModifier = androidx.compose.foundation.layout.a.h(
                        root,
                        if (isFx) horizontalPadding else Dimens.spacingMedium,
                        Dimens.spacingSmall
                    )
                    val txt = if (isFx) "FX" else item.profit
                    composer.startReplaceableGroup(579634173)
                    val haut = if (isFx) Themes.current(composer).text.primary else (textState.value as ColorValue).value
                    composer.end(false)
                    TextComponents.text(
                        txt, profitModifier, haut, 0L, null, null, null, 0L, null, TextAlignment(6), 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 130552
                    )
                    // Closes the box's layout groups; the replaceable group for this branch is
                    // closed right after.
                    ComposeHelpers.endLayoutGroups(composer, false, true, false, false)
                    composer.end(false)
                } else {
                    // Any ProfitItem that is neither WithOneProfit nor WithTwoProfits throws here,
                    // after the row node was already opened.
                    if (item !is WithTwoProfits) {
                        throw ComposeErrors.unmatchedBranch(278788721, composer, false)
                    }
                    composer.startReplaceableGroup(53533150)
                    val tilePaddingH = Dimens.spacingMedium
                    val tilePaddingV = Dimens.spacingSmall
                    // A two-profit row draws two plain texts, each padded and given a minimum
                    // width of 48. A null profit shows "-", and FX rows show "FX" twice.
                    val firstPadded = androidx.compose.foundation.layout.a.h(root, tilePaddingH, tilePaddingV)
                    val minWidth = 48f
                    val firstModifier = androidx.compose.foundation.layout.c.b(firstPadded, minWidth, 2)
                    val firstText = if (isFx) "FX" else (item.firstProfit ?: "-")
                    val firstColor: Long
                    if (isFx) {
                        composer.startReplaceableGroup(278832371)
                        firstColor = Themes.current(composer).text.primary
                    } else {
                        composer.startReplaceableGroup(278832927)
                        // The first text uses index 0 and the second index 1 of
                        // resolveContentColor, so each gets its own band color, applied without
                        // animation.
                        firstColor = resolveContentColor(item, 0, composer)
                    }
                    composer.end(false)
                    TextComponents.text(
                        firstText, firstModifier, firstColor, 0L, null, null, null, 0L, null, TextAlignment(6), 0L,
                        0, false, 0, 0, null, null, composer, 48, 0, 130552
                    )
                    val secondModifier = androidx.compose.foundation.layout.c.b(
                        androidx.compose.foundation.layout.a.h(root, tilePaddingH, tilePaddingV),
                        minWidth,
                        2
                    )
                    val secondText = if (isFx) "FX" else (item.secondProfit ?: "-")
                    val secondColor: Long
                    if (isFx) {
                        composer.startReplaceableGroup(278847347)
                        secondColor = Themes.current(composer).text.primary
                        composer.end(false)
                    } else {
                        composer.startReplaceableGroup(278847903)
                        secondColor = resolveContentColor(item, 1, composer)
                        composer.end(false)
                    }
                    TextComponents.text(
                        secondText, secondModifier, secondColor, 0L, null, null, null, 0L, null, TextAlignment(6),
                        0L, 0, false, 0, 0, null, null, composer, 48, 0, 130552
                    )
                    composer.end(false)
                }
                // Closes the row layout groups opened before the icon.
                ComposeHelpers.endLayoutGroups(composer, false, true, false, false)
            }
            // endRestartGroup returns null when nothing asks for a restart; otherwise the scope
            // gets a block capturing the same arguments and the caller's changed bits.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ListItemRestarter(item, highlighted, onClick, state, isFx, changed)
            }
        }

        /**
         * Renders the root screen: it resolves a RootScreenViewModel, collects its items into a
         * state and passes both to ScreenScaffold inside a remembered content lambda.
         */
        @JvmStatic
        fun renderRootScreen(
            rScreen: RootScreenViewModel?,
            composer: UiComposer,
            changed: Int
        ) {
            var screenModel = rScreen
            composer.startRestartGroup(1902028671)
            // There is one parameter slot; an empty slot is marked 2, and with bit 0 clear as well
            // the body may be skipped.
            if (((if ((changed and 6) == 0) changed or 2 else changed) and 3) == 2 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                composer.startDefaults()
                // Bit 0 of changed together with valid defaults means the defaults from the
                // previous run still hold, so their computation is skipped.
                if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
                    composer.skipToGroupEnd()
                } else {
                    // Otherwise the model comes from the current view-model owner and is
                    // remembered, being created again when the owner changes. In this branch the
                    // result replaces whatever rScreen held.
                    val owner = ComposeHelpers.currentViewModelOwner(composer, 414512006, composer, 1274527078, false)
                    composer.startReplaceableGroup(511388516)
                    val invalid = composer.changed(null) or composer.changed(owner)
                    val cached = composer.rememberedValue()
                    val created = if (invalid || cached === EmptySlot.marker) {
                        ComposeHelpers.createViewModel(RootScreenViewModel::class.java, owner, null, null, composer)
                    } else {
                        cached
                    }
                    composer.end(false)
                    composer.end(false)
                    screenModel = created as RootScreenViewModel
                }
                composer.endDefaults()
                // items is read through the RootScreenViewModelImpl cast, so the resolved model
                // must be that implementation.
                val profiles = StateCollector.collect((screenModel as RootScreenViewModelImpl).items, composer)
                ScreenScaffold.render(
                    null,
                    0L,
                    ComposableLambdas.remember(composer, -1679317076, ScreenContentLambda(13, screenModel, profiles)),
                    composer,
                    384,
                    3
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = IndexedRestarter(changed, screenModel, 14)
            }
        }

        /**
         * Gathers the eight sources into an array in argument order and wraps that array together
         * with transform in a CombinedFlow.
         */
        @JvmStatic
        fun combineFlows(
            flow: FlowSource,
            flow2: FlowSource,
            flow3: FlowSource,
            flow4: StateFlowSource,
            flow5: SharedFlowSource,
            flow6: ChannelFlowSource,
            flow7: FlowSource,
            flow8: FlowSource,
            transform: CombineTransform
        ): CombinedFlow {
            val flows = arrayOf<FlowSource>(flow, flow2, flow3, flow4, flow5, flow6, flow7, flow8)
            return CombinedFlow(flows, transform, 0)
        }

        /**
         * Draws a full-width column: a divider, then a row with a title at the start and a state
         * toggle at the end (spaceBetween), then a closing divider. Two slots are tracked, rz by
         * ordinal and onEvent by instance.
         */
        @JvmStatic
        fun renderActionBar(
            rz: AutoMode,
            onEvent: Function0<*>,
            composer: UiComposer,
            changed: Int
        ) {
            composer.startRestartGroup(2129074200)
            val dirty0 = if ((changed and 6) == 0) (if (composer.changed(rz.ordinal)) 4 else 2) or changed else changed
            val dirty = if ((changed and 0x30) == 0) dirty0 or (if (composer.changedInstance(onEvent)) 32 else 16) else dirty0
            // The mask 0x13 keeps bit 0 and the low bits of both slots; 18 means both read same
            // and bit 0 is clear.
            if ((dirty and 0x13) == 18 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val root = BaseModifier.instance
                val columnModifier = androidx.compose.foundation.layout.c.d(root, 1.0f)
                composer.startReplaceableGroup(-483455358)
                val columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.startHorizontally, composer)
                composer.startReplaceableGroup(-1323940314)
                val keyHash = composer.compoundKeyHash
                val locals = composer.currentLocalMap()
                val nodeFactory = UiNodeOps.constructor
                val skippable = materializerOf(columnModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setPolicy = UiNodeOps.setMeasurePolicy
                NodeUpdater.set(composer, columnPolicy, setPolicy)
                val setLocals = UiNodeOps.setLocals
                NodeUpdater.set(composer, locals, setLocals)
                val setKeyHash = UiNodeOps.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                ComposeHelpers.invokeMaterializer(0, skippable, UpdaterScope(composer), composer, 2058660585)
                UiExtras.horizontalDivider(0.0f, 0, 7, 0L, composer, null)
                val rowBase = androidx.compose.foundation.layout.c.d(root, 1.0f)
                val horizontalPadding = Dimens.spacingLarge
                val rowModifier = androidx.compose.foundation.layout.a.i(rowBase, horizontalPadding, 0.0f, 2)
                val arrangement = Arrangements.spaceBetween
                val verticalAlignment = Alignments.centerVertically
                composer.startReplaceableGroup(693286680)
                val rowPolicy = RowLayout.measurePolicy(arrangement, verticalAlignment, composer)
                composer.startReplaceableGroup(-1323940314)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocals = composer.currentLocalMap()
                val rowSkippable = materializerOf(rowModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, rowPolicy, setPolicy)
                NodeUpdater.set(composer, rowLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    ComposeHelpers.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                ComposeHelpers.invokeMaterializer(0, rowSkippable, UpdaterScope(composer), composer, 2058660585)
                val labelModifier = androidx.compose.foundation.layout.a.i(root, 0.0f, horizontalPadding, 1)
                // The title text is loaded from the resource UiUtils.actionBarLabel and drawn in
                // the primary text color with vertical padding.
                val label = ResourceText.string(UiUtils.actionBarLabel, composer)
                composer.startReplaceableGroup(-984099018)
                val theme = composer.consume(ThemeLocals.localTheme) as AppColors
                composer.end(false)
                TextComponents.text(
                    label, labelModifier, theme.text.primary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, TextStyles.titleStyle, composer, 48, 1572864, 65528
                )
                // dirty and 0x7e hands the toggle the same two slots, because rz and onEvent are
                // its first two arguments here.
                ToggleComponents.stateToggle(
                    rz, onEvent, null, 0.0f, 0.0f, 0.0f, 0L, 0L, 0L, 0L, composer, dirty and 0x7e, 1020
                )
                // The first endLayoutGroups closes the row; the one after the lower divider closes
                // the column.
                ComposeHelpers.endLayoutGroups(composer, false, true, false, false)
                UiExtras.horizontalDivider(0.0f, 0, 7, 0L, composer, null)
                ComposeHelpers.endLayoutGroups(composer, false, true, false, false)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ToggleRestartLambda(rz, onEvent, changed, 16)
            }
        }

        /**
         * Draws a row holding a caption title, a weighted spacer and two value texts, followed by
         * a divider. Bits 1 and 2 of defaults mean label1 or label2 was omitted; such labels get
         * the texts "1-5 min" and "15 min", and their slots are marked 6 or 0x30, which pass the
         * skip check as unchanged.
         */
        @JvmStatic
        fun renderDurationLabels(
            label1: String?,
            label2: String?,
            composer: UiComposer,
            changed: Int,
            defaults: Int
        ) {
            composer.startRestartGroup(447556524)
            val firstDefault = defaults and 1
            var dirty: Int
            var first = label1
            if (firstDefault != 0) {
                dirty = changed or 6
            } else if ((changed and 6) == 0) {
                dirty = changed or (if (composer.changed(label1)) 4 else 2)
            } else {
                dirty = changed
            }
            val secondDefault = defaults and 2
            var second = label2
            if (secondDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(label2)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // The default texts are filled in only after the skip check, so a skipped call
                // hands the restart block the caller's values in first and second.
                if (firstDefault != 0) {
                    first = "1-5 min"
                }
                if (secondDefault != 0) {
                    second = "15 min"
                }
                val root = BaseModifier.instance
                val columnModifier = androidx.compose.foundation.layout.c.d(root, 1.0f)
                composer.startReplaceableGroup(-483455358)
                val columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.startHorizontally, composer)
                composer.startReplaceableGroup(-1323940314)
                val keyHash = composer.compoundKeyHash
                val locals = composer.currentLocalMap()
                val nodeFactory = UiNodeOps.constructor
                val skippable = materializerOf(columnModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setPolicy = UiNodeOps.setMeasurePolicy
                NodeUpdater.set(composer, columnPolicy, setPolicy)
                val setLocals = UiNodeOps.setLocals
                NodeUpdater.set(composer, locals, setLocals)
                val setKeyHash = UiNodeOps.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                ComposeHelpers.invokeMaterializer(0, skippable, UpdaterScope(composer), composer, 2058660585)
                val rowBase = androidx.compose.foundation.layout.c.d(root, 1.0f)
                val horizontalPadding = Dimens.spacingLarge
                val rowModifier = androidx.compose.foundation.layout.a.i(rowBase, horizontalPadding, 0.0f, 2)
                val verticalAlignment = Alignments.centerVertically
                composer.startReplaceableGroup(693286680)
                val rowPolicy = RowLayout.measurePolicy(Arrangements.start, verticalAlignment, composer)
                composer.startReplaceableGroup(-1323940314)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocals = composer.currentLocalMap()
                val rowSkippable = materializerOf(rowModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, rowPolicy, setPolicy)
                NodeUpdater.set(composer, rowLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    ComposeHelpers.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                ComposeHelpers.invokeMaterializer(0, rowSkippable, UpdaterScope(composer), composer, 2058660585)
                val rowScope = RowScopeImpl.instance
                val titleModifier = androidx.compose.foundation.layout.a.i(root, 0.0f, Dimens.spacingMedium, 1)
                val title = ResourceText.string(UiUtils.durationLabel, composer)
                composer.startReplaceableGroup(-984099018)
                val themeLocal = ThemeLocals.localTheme
                val theme = composer.consume(themeLocal) as AppColors
                composer.end(false)
                val titleColor = theme.text.secondary
                val style = TextStyles.captionStyle
                TextComponents.text(
                    title, titleModifier, titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, style, composer, 48, 1572864, 65528
                )
                // The spacer takes the row's leftover width, pushing both value texts to the end
                // edge.
                Spacers.spacer(composer, rowScope.weight(root, true))
                val firstPadded = androidx.compose.foundation.layout.a.k(root, horizontalPadding, 0.0f, 0.0f, 0.0f, 14)
                val minWidth = 48f
                val firstModifier = androidx.compose.foundation.layout.c.b(firstPadded, minWidth, 2)
                composer.startReplaceableGroup(-984099018)
                val firstTheme = composer.consume(themeLocal) as AppColors
                composer.end(false)
                // (dirty and 0xe) or 0x30 forwards label1's slot as the text's first slot; the
                // second call shifts label2's slot down by 3 into the same place.
                TextComponents.text(
                    first, firstModifier, firstTheme.text.secondary, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, style, composer, (dirty and 0xe) or 0x30, 1572864, 65528
                )
                val secondModifier = androidx.compose.foundation.layout.c.b(
                    androidx.compose.foundation.layout.a.k(root, horizontalPadding, 0.0f, 0.0f, 0.0f, 14),
                    minWidth,
                    2
                )
                composer.startReplaceableGroup(-984099018)
                val secondTheme = composer.consume(themeLocal) as AppColors
                composer.end(false)
                TextComponents.text(
                    second, secondModifier, secondTheme.text.secondary, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, style, composer, ((dirty shr 3) and 0xe) or 0x30, 1572864, 65528
                )
                // Four end calls close the row's groups here rather than endLayoutGroups; the
                // divider then sits in the column, which the final endLayoutGroups closes.
                composer.end(false)
                composer.end(true)
                composer.end(false)
                composer.end(false)
                UiExtras.horizontalDivider(0.0f, 0, 7, 0L, composer, null)
                ComposeHelpers.endLayoutGroups(composer, false, true, false, false)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = DurationLabelsRestarter(first, second, changed, defaults, 3)
            }
        }

        /**
         * Draws a horizontal line as a full-width box with a colored rectangle background. Bit 2
         * of defaults means color was omitted and bit 4 means thickness was omitted; modifier and
         * thickness are compared, and color is compared only when supplied.
         */
        @JvmStatic
        fun renderDivider(
            modifier: UiModifier,
            color: Long,
            thickness: Float,
            startIndent: Float,
            composer: UiComposer,
            changed: Int,
            defaults: Int
        ) {
            composer.startRestartGroup(-1249392198)
            var lineColor = color
            var lineThickness = thickness
            var indent = startIndent
            var dirty = if ((changed and 0xe) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                // A defaulted color is reported as unchanged (16) without asking the composer.
                dirty = dirty or (if ((defaults and 2) == 0 && composer.changed(color)) 32 else 16)
            }
            val thicknessDefault = defaults and 4
            if (thicknessDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.changed(thickness)) 256 else 128)
            }
            // Or-ing 0xc00 marks startIndent's slot unchanged before the check, so only modifier,
            // color and thickness decide whether the body is skipped.
            if (((dirty or 0xc00) and 0x16db) == 1170 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                composer.startDefaults()
                val root: UiModifier = BaseModifier.instance
                if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
                    composer.skipToGroupEnd()
                } else {
                    // A missing color becomes the current content color at 12% alpha, and a
                    // missing thickness becomes 1.
                    if ((defaults and 2) != 0) {
                        lineColor = ColorValue.withAlpha(
                            0.12f,
                            (composer.consume(ContentColorLocals.localContentColor) as ContentColorHolder).value()
                        )
                    }
                    if (thicknessDefault != 0) {
                        lineThickness = 1f
                    }
                    indent = 0f
                }
                composer.endDefaults()
                // A non-zero indent adds start padding ahead of the width and height modifiers, so
                // the line is shortened at its start.
                val indentModifier = if (indent != 0.0f) {
                    androidx.compose.foundation.layout.a.k(root, indent, 0.0f, 0.0f, 0.0f, 14)
                } else {
                    root
                }
                composer.startReplaceableGroup(1228914189)
                // A zero thickness means a single physical pixel
                val height = if (DpUtils.areEqual(lineThickness, 0.0f)) {
                    // Example: a density of 2.0 gives a height of 0.5, one physical pixel.
                    1.0f / (composer.consume(CompositionLocals.density) as DensityInfo).density
                } else {
                    lineThickness
                }
                composer.end(false)
                BoxLayout.box(
                    androidx.compose.foundation.a.b(
                        androidx.compose.foundation.layout.c.e(
                            androidx.compose.foundation.layout.c.d(modifier.then(indentModifier), 1.0f),
                            height
                        ),
                        lineColor,
                        ShapeDefaults.rectangle
                    ),
                    composer,
                    0
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart block receives the resolved color, thickness and indent rather than
                // the arguments as passed.
                scope.updateBlock = DividerRestarter(modifier, lineColor, lineThickness, indent, changed, defaults)
            }
        }

        /**
         * Rejects an empty name and any character outside '!'..'~', which excludes space, tab,
         * control and non-ASCII characters. The message prints the character code with %#04x, so a
         * space at index 3 reads 0x20 at 3.
         */
        @JvmStatic
        fun checkHeaderName(name: String) {
            require(name.isNotEmpty()) { "name is empty" }
            for (i in name.indices) {
                val ch = name[i]
                require(ch in '!'..'~') {
                    HttpUtils.format("Unexpected char %#04x at %d in header name: %s", ch.code, i, name)
                }
            }
        }

        /**
         * Header values may also contain space and tab. For names HttpUtils treats as sensitive,
         * the value is left out of the error message; otherwise it is appended after a colon.
         */
        @JvmStatic
        fun checkHeaderValue(value: String, name: String) {
            for (i in value.indices) {
                val ch = value[i]
                require(ch == '\t' || ch in ' '..'~') {
                    HttpUtils.format("Unexpected char %#04x at %d in %s value", ch.code, i, name) +
                        (if (HttpUtils.isSensitiveHeader(name)) "" else ": $value")
                }
            }
        }

        /**
         * Builds a decoding error whose message appends the input around offset, cut by
         * abbreviateAround; decodingError adds the offset prefix when offset is not negative.
         */
        @JvmStatic
        fun createDefaultOutcome(
            description: String,
            input: CharSequence,
            offset: Int
        ): JsonDecodingError = decodingError(offset, "$description\nJSON input: ${abbreviateAround(offset, input)}")

        /**
         * Reports a map key whose descriptor is neither primitive nor enum; the message names its
         * serial name and kind.
         */
        @JvmStatic
        fun invalidMapKeyException(
            keyDescriptor: SerialTypeDescriptor
        ): JsonEncodingError = JsonEncodingError(
            "Value of type '${keyDescriptor.serialName()}' can't be used in JSON as a key in the map. " +
                "It should have either primitive or enum kind, but its kind is '${keyDescriptor.kind()}'.\n" +
                "Use 'allowStructuredMapKeys = true' in 'Json {}' builder to convert such maps to [key1, value1, key2, value2,...] arrays."
        )

        /**
         * output is shortened with cursor -1, so a long output shows only its last 60 characters.
         */
        @JvmStatic
        fun invalidFloatValueException(
            output: String,
            value: Number
        ): JsonEncodingError = JsonEncodingError(
            "Unexpected special floating-point value $value. By default, non-finite floating point values are prohibited because they do not conform JSON specification." +
                " It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'\n" +
                "Current output: ${abbreviateAround(-1, output)}"
        )

        /**
         * Passes -1 as the offset, so the message carries no offset prefix; it names the value and
         * the key.
         */
        @JvmStatic
        fun invalidFloatTokenException(
            value: Number,
            key: String,
            output: String
        ): JsonDecodingError = decodingError(
            -1,
            "Unexpected special floating-point value $value with key $key. " +
                "By default, non-finite floating point values are prohibited because they do not conform JSON specification. " +
                "It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'\n" +
                "Current output: ${abbreviateAround(-1, output)}"
        )

        /**
         * Shortens content for error messages. Under 200 characters it is returned whole, and with
         * cursor -1 the last 60 characters follow a "....." marker. Otherwise 30 characters on
         * each side of the cursor are kept, with "....." on each side that was cut. Example:
         * length 500 and cursor 100 give "....." plus characters 70 until 130 plus "....."; cursor
         * 10 gives no leading marker because 10 - 30 <= 0.
         */
        @JvmStatic
        fun abbreviateAround(cursorLocation: Int, content: CharSequence): CharSequence {
            val CUT_PREFIX = "....."
            val CUT_POSTFIX = "....."
            val PREFIX_SIZE = 30
            val POSTFIX_STARTS_FROM = 30
            val MINIMUM_SIZE = 200

            if (content.length < MINIMUM_SIZE) return content

            if (cursorLocation == -1) {
                val cutPos = content.length - 60
                return if (cutPos <= 0) content else CUT_PREFIX + content.subSequence(cutPos, content.length).toString()
            }

            val prefixCut = cursorLocation - PREFIX_SIZE
            val postfixCut = cursorLocation + POSTFIX_STARTS_FROM
            // A cut at exactly 0 also omits the leading marker, since nothing was dropped.
            val prefix = if (prefixCut <= 0) "" else CUT_PREFIX
            val postfix = if (postfixCut >= content.length) "" else CUT_POSTFIX

            return buildString {
                append(prefix)
                append(
                    content.subSequence(
                        startIndex = prefixCut.coerceAtLeast(0),
                        endIndex = postfixCut.coerceAtMost(content.length)
                    ).toString()
                )
                append(postfix)
            }
        }

        /**
         * Turns a Java class into a class id plus an array depth, counting array layers first;
         * void maps to Unit. A primitive inside arrays uses the primitive's array type and counts
         * one layer less: int[][] gives that array type with depth 1, and plain int gives the
         * primitive type with depth 0. Other classes use their Java id, replaced by the Kotlin
         * mapping when one exists.
         */
        @JvmStatic
        fun mapJavaClassId(
            klass: Class<*>
        ): ClassLiteral {
            var arrayDim = 0
            var k = klass
            while (k.isArray) {
                ++arrayDim
                k = k.componentType
            }
            if (k.isPrimitive) {
                if (k == Void.TYPE) {
                    return ClassLiteral(ClassIdentifier.topLevel(StandardTypeNames.unit.toSafe()), arrayDim)
                }
                val primitive = JvmPrimitiveKind.get(k.name).primitiveType()
                if (arrayDim > 0) {
                    // typeFqName and arrayTypeFqName are read through Lazy and cast to
                    // QualifiedName.
                    val arrayId = ClassIdentifier.topLevel((primitive.arrayTypeFqName as Lazy<*>).value as QualifiedName)
                    return ClassLiteral(arrayId, arrayDim - 1)
                }
                val typeId = ClassIdentifier.topLevel((primitive.typeFqName as Lazy<*>).value as QualifiedName)
                return ClassLiteral(typeId, arrayDim)
            }
            val javaClassId = ReflectClassUtils.classIdOf(k)
            val fqName = javaClassId.asSingleFqName()
            // Java classes with a Kotlin counterpart are reported under the Kotlin name
            val mapped = JavaToKotlinMapping.javaToKotlin[fqName.toUnsafe()] as ClassIdentifier?
            return ClassLiteral(mapped ?: javaClassId, arrayDim)
        }

        /**
         * Scans a link label from startIndex and returns the index of the first unescaped ']'. It
         * returns -1 on an unescaped '[' and source.length when the text ends first. A backslash
         * skips the next character only when UiHelpers.isEscapableAt accepts it; for example
         * "a\]b]" from 0 returns 4 when ']' counts as escapable.
         */
        @JvmStatic
        fun findLinkLabelEnd(startIndex: Int, source: CharSequence): Int {
            var i = startIndex
            while (i < source.length) {
                when (source[i]) {
                    '[' -> return -1
                    '\\' -> {
                        // skip next character
                        val escapedCharacterIndex = i + 1
                        if (UiHelpers.isEscapableAt(escapedCharacterIndex, source)) {
                            i = escapedCharacterIndex
                        }
                    }
                    ']' -> return i
                }
                i++
            }
            return source.length
        }

        /**
         * Finds where a link destination ends. In the '<...>' form it returns the index just past
         * the closing '>', or -1 at a line break, another '<' or the end of input. Otherwise the
         * destination runs until a space, NUL, control character or unmatched ')', and that
         * stopping index is returned. Example: "a(b)c d" from 0 returns 5, the space.
         */
        @JvmStatic
        fun findLinkDestinationEnd(startIndex: Int, source: CharSequence): Int {
            if (startIndex >= source.length) return -1
            if (source[startIndex] == '<') {
                // find matching non-escaped '>'
                var i = startIndex
                while (true) {
                    i++
                    if (i >= source.length) return -1
                    val c = source[i]
                    if (c == '\n' || c == '<') return -1
                    if (c == '>') break
                    if (c != '\\') continue
                    // skip next character
                    val escapedCharacterIndex = i + 1
                    if (UiHelpers.isEscapableAt(escapedCharacterIndex, source)) {
                        i = escapedCharacterIndex
                    }
                }
                // Example: "<x>y" from 0 returns 3.
                return i + 1
            }

            // Otherwise a run without spaces or control characters and with balanced parentheses
            var parenthesesLevel = 0
            var index = startIndex
            while (index < source.length) {
                val c = source[index]
                if (c != '\u0000' && c != ' ') {
                    if (c == '\\') {
                        val escapedCharacterIndex = index + 1
                        if (UiHelpers.isEscapableAt(escapedCharacterIndex, source)) {
                            index = escapedCharacterIndex
                        }
                        index++
                        continue
                    }
                    // Each '(' raises the level, and the 33rd open one returns -1.
                    if (c == '(') {
                        // nesting deeper than 32 is rejected
                        if (++parenthesesLevel > 32) return -1
                        index++
                        continue
                    }
                    if (c != ')') {
                        if (!Character.isISOControl(c)) {
                            index++
                            continue
                        }
                        if (index == startIndex) return -1
                    } else if (parenthesesLevel != 0) {
                        parenthesesLevel--
                        index++
                        continue
                    }
                } else if (index == startIndex) {
                    // A bare destination whose first character is a space or NUL is empty, so -1
                    // is returned.
                    return -1
                }
                return index
            }
            // Running off the end counts as a complete destination, even with parentheses still
            // open.
            return source.length
        }

        /**
         * Returns the index of the first unescaped char, or source.length when there is none. When
         * searching for ')', an unescaped '(' seen first returns -1; for example, searching ')' in
         * "ab(c)" hits '(' at 2 and returns -1.
         */
        @JvmStatic
        fun indexOfUnescaped(source: CharSequence, startIndex: Int, char: Char): Int {
            var i = startIndex
            while (i < source.length) {
                val c = source[i]
                if (c == '\\' && UiHelpers.isEscapableAt(i + 1, source)) {
                    i++
                } else {
                    if (c == char) return i
                    if (char == ')' && c == '(') return -1
                }
                i++
            }
            return source.length
        }

        /**
         * Walks the exception's class and its superclasses, returning true when any has that
         * canonical name; anonymous and local classes have a null canonical name and never match.
         */
        @JvmStatic
        fun isCancellationException(e: Throwable): Boolean {
            var clazz: Class<*>? = e.javaClass
            do {
                // clazz starts non-null and the loop stops before it becomes null, so the !!
                // cannot fail.
                if (clazz!!.canonicalName == "com.intellij.openapi.progress.ProcessCanceledException") return true
                clazz = clazz.superclass
            } while (clazz != null)
            return false
        }

        /**
         * Points the error at currentPosition - 1 and adds a hint naming the allowTrailingCommas
         * option.
         */
        @JvmStatic
        fun JsonToken.throwTrailingCommaError(entity: String): Nothing {
            failAt(
                currentPosition - 1,
                "Trailing comma before the end of JSON $entity",
                "Trailing commas are non-complaint JSON and not allowed by default. Use 'allowTrailingCommas = true' in 'Json {}' builder to support them."
            )
        }

        @JvmStatic
        fun JsonToken.throwNonFiniteValue(result: Number): Nothing {
            fail(
                message = "Unexpected special floating-point value $result. By default, non-finite floating point values are prohibited because they do not conform JSON specification",
                hint = "It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'"
            )
        }

        /**
         * Reports each argument of an annotation instance to an ArgumentVisitor by invoking every
         * declared method of annotationClass and dispatching on the runtime class of the result.
         * Class values, constants listed in ConstantTypes, enum entries, nested annotations and
         * arrays are handled; anything else throws UnsupportedOperationException. Nested
         * annotations recurse, and w.visitEnd runs once after all methods.
         */
        @JvmStatic
        fun visitAnnotationArguments(w: ArgumentVisitor, annotation: Annotation, annotationClass: Class<*>) {
            for (method in annotationClass.declaredMethods) {
                // there shouldn't be any checked exceptions while calling annotation methods
                val value = try {
                    method.invoke(annotation)!!
                } catch (_: IllegalAccessException) {
                    // An inaccessible method is skipped, and the remaining methods are still
                    // visited.
                    continue
                }
                val name = IdentifierName.identifier(method.name)
                val valueClass: Class<*> = value.javaClass
                when {
                    // Special case for 'Class<*>s'.
                    valueClass == Class::class.java -> w.visitClassLiteral(name, mapJavaClassId(value as Class<*>))

                    // Primitives and strings
                    ConstantTypes.types.contains(valueClass) -> w.visit(name, value)

                    // Enum entry
                    ReflectClassUtils.isEnumClass(valueClass) -> {
                        // An enum constant with its own body is an anonymous subclass whose isEnum
                        // is false, so the enclosing enum class is used instead.
                        val enumClass = if (valueClass.isEnum) valueClass else valueClass.enclosingClass
                        w.visitEnum(
                            name,
                            ReflectClassUtils.classIdOf(enumClass),
                            IdentifierName.identifier((value as Enum<*>).name)
                        )
                    }

                    // Nested annotation
                    Annotation::class.java.isAssignableFrom(valueClass) -> {
                        // A runtime annotation instance is a proxy implementing its annotation
                        // interface, so that single interface gives the type; a null visitor skips
                        // this argument.
                        val nestedClass = valueClass.interfaces.single()
                        val nested = w.visitAnnotation(ReflectClassUtils.classIdOf(nestedClass), name) ?: continue
                        visitAnnotationArguments(nested, value as Annotation, nestedClass)
                    }

                    !valueClass.isArray -> throw UnsupportedOperationException(
                        "Unsupported annotation argument value ($valueClass): $value"
                    )

                    // Array argument
                    else -> {
                        // A null array visitor skips the whole array; otherwise each element is
                        // visited according to the element kind, and visitEnd closes the array.
                        val arrayVisitor = w.visitArray(name) ?: continue
                        val elementClass = valueClass.componentType
                        when {
                            elementClass.isEnum -> {
                                val enumClassId = ReflectClassUtils.classIdOf(elementClass)
                                for (element in value as Array<*>) {
                                    arrayVisitor.visitEnum(enumClassId, IdentifierName.identifier((element as Enum<*>).name))
                                }
                            }

                            elementClass == Class::class.java ->
                                for (element in value as Array<*>) {
                                    arrayVisitor.visitClassLiteral(mapJavaClassId(element as Class<*>))
                                }

                            Annotation::class.java.isAssignableFrom(elementClass) ->
                                for (element in value as Array<*>) {
                                    // Null from visitAnnotation skips only that element.
                                    val nested = arrayVisitor.visitAnnotation(ReflectClassUtils.classIdOf(elementClass)) ?: continue
                                    visitAnnotationArguments(nested, element as Annotation, elementClass)
                                }

                            else -> for (element in value as Array<*>) {
                                arrayVisitor.visit(element)
                            }
                        }
                        arrayVisitor.visitEnd()
                    }
                }
            }
            w.visitEnd()
        }

        /**
         * A null amount returns null without touching the service; otherwise the amount is
         * submitted under id with the currency tag "usd", and the service must be an
         * AmountServiceImpl.
         */
        @JvmStatic
        suspend fun sendUsdAmount(
            iS: AmountService,
            id: String,
            usd: Double?
        ): Any? {
            if (usd == null) return null
            val usdValue: Double = usd
            return (iS as AmountServiceImpl).submit(id, usdValue, "usd")
        }

        /**
         * Advances the workflow one character per pass. It returns once position lies strictly
         * after the current position and before totalLength, or when both are 0. Example: current
         * 3, position 8 and total 20 return at once; current 8 with position 8 keeps advancing
         * until the condition holds.
         */
        @JvmStatic
        fun skipUntilPosition(
            workflow: ReportGenerationWorkflow,
            listener: WorkflowListener,
            position: Int
        ) {
            while (true) {
                val current = workflow.currentPosition
                val needsAdvancement = position > current && position < workflow.totalLength
                val atStart = current == 0 && position == 0
                if (needsAdvancement || atStart) return
                workflow.advanceCursor()
                // When the cursor sits at the end after advancing, the listener is asked to look
                // for images before the character is skipped.
                if (workflow.cursorAtEnd(workflow.currentPosition)) listener.peekForImages()
                workflow.skipCharacter()
            }
        }

        /**
         * Each of the three reset helpers sets one scale of target to Scale.ZERO.
         */
        @JvmStatic
        fun resetStartScale(target: ScaleTarget) {
            target.setStartScale(Scale.ZERO)
        }

        @JvmStatic
        fun resetEndScale(target: ScaleTarget) {
            target.setEndScale(Scale.ZERO)
        }

        @JvmStatic
        fun resetCenterScale(target: ScaleTarget) {
            target.setCenterScale(Scale.ZERO)
        }

        /**
         * The three NamedElement builders behave identically, each calling the constructor with
         * name.
         */
        @JvmStatic
        fun newNamedElement(name: String): NamedElement = NamedElement(name)

        @JvmStatic
        fun namedElementOf(name: String): NamedElement = NamedElement(name)

        @JvmStatic
        fun toNamedElement(name: String): NamedElement = NamedElement(name)

        /**
         * Wraps modifier in a MaterializerBlock; the layout code here passes the result to
         * invokeMaterializer after setting up each node.
         */
        @JvmStatic
        fun materializerOf(modifier: UiModifier): MaterializerBlock =
            MaterializerBlock(MaterializerLambda(modifier, 3), true, -1586257396)

        /** Suspends until [lifecycle] reports the started state. */
        @JvmStatic
        suspend fun awaitStarted(lifecycle: ObservableLifecycle) {
            // observer lives outside the suspending block, so finally can remove it after
            // resumption, cancellation or an exception; if addObserver was never reached it stays
            // null and nothing is removed.
            var observer: LifecycleWatcher? = null
            try {
                suspendCancellableCoroutine<Unit> { continuation ->
                    observer = `_Lifecycles$observeStarted$2$1`(continuation)
                    lifecycle.addObserver(observer!!)
                }
            } finally {
                val current = observer
                if (current != null) {
                    lifecycle.removeObserver(current)
                }
            }
        }

        /**
         * Builds headers from alternating names and values. An odd count or a null entry throws
         * IllegalArgumentException; every entry is trimmed, then each pair is checked. Example:
         * headersOf(" Accept ", "text/plain") stores ["Accept", "text/plain"].
         */
        @JvmStatic
        fun headersOf(vararg namesAndValues: String): HttpHeaders {
            if (namesAndValues.size % 2 != 0) {
                throw IllegalArgumentException("Expected alternating header names and values")
            }
            @Suppress("UNCHECKED_CAST")
            val values = namesAndValues.clone() as Array<String?>
            for (i in values.indices) {
                val entry = values[i] ?: throw IllegalArgumentException("Headers cannot be null")
                values[i] = entry.trim()
            }
            // Names sit at even indices and values at odd ones. The checks run after trimming, so
            // surrounding spaces pass but inner control characters do not.
            for (i in values.indices step 2) {
                val name = values[i]!!
                val value = values[i + 1]!!
                checkHeaderName(name)
                checkHeaderValue(value, name)
            }
            return HttpHeaders(values)
        }

        /**
         * Runs only with an enabled elevation overlay. It sums the elevation of every ancestor
         * View, stopping at the first parent that is not a View, and stores the total in the
         * drawable's state; updateElevation runs only when that total differs from the stored one.
         * Example: parents at 2 and 4 give 6.
         */
        @JvmStatic
        fun setParentElevation(view: View, drawable: ShapeDrawable) {
            val overlay = drawable.state.elevationOverlay
            if (overlay != null && overlay.enabled) {
                var parent = view.parent
                var elevation = 0.0f
                while (parent is View) {
                    elevation += ViewApi21.getElevation(parent)
                    parent = parent.parent
                }
                val state = drawable.state
                if (state.parentElevation != elevation) {
                    state.parentElevation = elevation
                    drawable.updateElevation()
                }
            }
        }

        /**
         * Throws ClassCastException when the coroutine context holds FrameClockKeys.restrictedKey;
         * otherwise it runs onFrame through the frame clock taken from that context and returns
         * what withFrame returns.
         */
        @JvmStatic
        suspend fun withFrameCallback(onFrame: Function1<*, *>): Any? {
            if (coroutineContext[FrameClockKeys.restrictedKey] != null) {
                throw ClassCastException()
            }
            return FrameClocks.frameClockOf(coroutineContext).withFrame(onFrame)
        }

        /**
         * Starts a float animation state at value with the given velocity, using Long.MIN_VALUE
         * for both frame times and a running flag of false.
         */
        @JvmStatic
        fun createAnimationState(value: Float, velocity: Float): FloatAnimationState =
            FloatAnimationState(
                VectorConverters.floatConverter,
                value,
                FloatVector(velocity),
                Long.MIN_VALUE,
                Long.MIN_VALUE,
                false
            )

        /**
         * Wraps TextFieldCore.basicTextField: it builds ImeOptions from keyboardOptions, forces
         * one line both ways when singleLine is set, and remembers a value-change callback built
         * from value and onValueChange. The slots for readOnly, maxLines, minLines and
         * onTextLayout are filled as unchanged without asking the composer, so only the other
         * parameters can prevent skipping.
         */
        @JvmStatic
        fun textField(
            value: TextFieldValueHolder,
            onValueChange: Function1<*, *>,
            modifier: UiModifier,
            enabled: Boolean,
            readOnly: Boolean,
            textStyle: TextStyleValue,
            keyboardOptions: KeyboardSettings,
            keyboardActions: KeyboardActionsSpec,
            singleLine: Boolean,
            maxLines: Int,
            minLines: Int,
            visualTransformation: VisualTransform,
            onTextLayout: Function1<*, *>?,
            interactionSource: InteractionSource,
            cursorBrush: CursorBrush,
            decorationBox: ComposableContent,
            composer: UiComposer,
            changed: Int,
            changed1: Int
        ) {
            composer.startRestartGroup(1804514146)
            var isReadOnly = readOnly
            var lines = maxLines
            var minLineCount = minLines
            var dirty = if ((changed and 0xe) == 0) (if (composer.changed(value)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changedInstance(onValueChange)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
            }
            var dirtyA = (if ((changed and 0x1c00) == 0) dirty or (if (composer.changed(enabled)) 2048 else 1024) else dirty) or 0x6000
            if ((changed and 0x70000) == 0) {
                dirtyA = dirtyA or (if (composer.changed(textStyle)) 131072 else 65536)
            }
            if ((changed and 0x380000) == 0) {
                dirtyA = dirtyA or (if (composer.changed(keyboardOptions)) 1048576 else 524288)
            }
            if ((changed and 0x1c00000) == 0) {
                dirtyA = dirtyA or (if (composer.changed(keyboardActions)) 8388608 else 4194304)
            }
            if ((changed and 0xe000000) == 0) {
                dirtyA = dirtyA or (if (composer.changed(singleLine)) 67108864 else 33554432)
            }
            if ((changed and 0x70000000) == 0) {
                dirtyA = dirtyA or 0x10000000
            }
            val base1 = changed1 or 6
            var dirty1 = (if ((changed1 and 0x70) == 0) base1 or (if (composer.changed(visualTransformation)) 32 else 16) else base1) or 0x180
            if ((changed1 and 0x1c00) == 0) {
                dirty1 = dirty1 or (if (composer.changed(interactionSource)) 2048 else 1024)
            }
            if ((changed1 and 0xe000) == 0) {
                dirty1 = dirty1 or (if (composer.changed(cursorBrush)) 16384 else 8192)
            }
            val dirty1b = if ((changed1 and 0x70000) == 0) dirty1 or (if (composer.changedInstance(decorationBox)) 131072 else 65536) else dirty1
            val layoutCallback: Function1<*, *>?
            if ((0x5b6db6db and dirtyA) == 306783378 && (dirty1b and 0x5b6db) == 74898 && composer.isSkipping()) {
                composer.skipToGroupEnd()
                layoutCallback = onTextLayout
            } else {
                composer.startDefaults()
                val dirtyMasked: Int
                val callback: Function1<*, *>?
                if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
                    composer.skipToGroupEnd()
                    // Clearing the slot at 0x70000000 removes the maxLines bits before the slots
                    // are repacked below.
                    dirtyMasked = dirtyA and 0x8fffffff.toInt()
                    callback = onTextLayout
                } else {
                    // When defaults are computed, maxLines becomes 1 for a single line and
                    // Int.MAX_VALUE otherwise, minLines becomes 1, readOnly becomes false and the
                    // layout callback becomes a no-op.
                    lines = if (singleLine) 1 else Int.MAX_VALUE
                    dirtyMasked = dirtyA and 0x8fffffff.toInt()
                    callback = TextFieldDefaults.noOpLayout
                    minLineCount = 1
                    isReadOnly = false
                }
                layoutCallback = callback
                composer.endDefaults()
                val capitalization = keyboardOptions.capitalization
                val imeAction = keyboardOptions.imeAction
                val autoCorrect = keyboardOptions.autoCorrect
                val keyboardType = keyboardOptions.keyboardType
                val imeOptions = ImeOptions(capitalization, keyboardType, imeAction, singleLine, autoCorrect)
                val multiLine = !singleLine
                // Example: singleLine true gives min and max of 1 and multiLine false; false keeps
                // minLineCount and lines as they are.
                val effectiveMinLines = if (singleLine) 1 else minLineCount
                val effectiveMaxLines = if (singleLine) 1 else lines
                composer.startReplaceableGroup(623737120)
                // The callback is rebuilt when value or onValueChange differs from what the
                // composer holds; otherwise the remembered one is reused.
                val invalid = composer.changed(value) or composer.changedInstance(onValueChange)
                var cached = composer.rememberedValue()
                if (invalid || cached === EmptySlot.marker) {
                    cached = ValueChangeLambda(10, value, onValueChange)
                    composer.updateRememberedValue(cached)
                }
                val valueCallback = cached as Function1<*, *>
                composer.end(false)
                // The two int arguments repack the slots so each parameter's three bits land at
                // its position in basicTextField's list; for example, shifting dirty1b left by 9
                // moves visualTransformation's bits from 0x70 to 0xe000.
                val shifted = dirty1b shl 9
                TextFieldCore.basicTextField(
                    value, valueCallback, modifier, textStyle, visualTransformation, callback, interactionSource,
                    cursorBrush, multiLine, effectiveMaxLines, effectiveMinLines, imeOptions, keyboardActions,
                    enabled, isReadOnly, decorationBox, composer,
                    (dirtyMasked and 0x38e) or ((dirtyMasked shr 6) and 0x1c00) or (shifted and 0xe000) or
                        (shifted and 0x70000) or (shifted and 0x380000) or (shifted and 0x1c00000),
                    ((dirtyMasked shr 15) and 0x380) or (dirtyMasked and 0x1c00) or (dirtyMasked and 0xe000) or
                        (dirty1b and 0x70000)
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = TextFieldRestarter(
                    value, onValueChange, modifier, enabled, isReadOnly, textStyle, keyboardOptions,
                    keyboardActions, singleLine, lines, minLineCount, visualTransformation, layoutCallback,
                    interactionSource, cursorBrush, decorationBox, changed, changed1
                )
            }
        }

        /**
         * Example: offset 12 and "x" give "Unexpected JSON token at offset 12: x"; a negative
         * offset keeps the message as it is.
         */
        @JvmStatic
        fun decodingError(offset: Int, message: String): JsonDecodingError {
            val fullMessage = if (offset >= 0) "Unexpected JSON token at offset $offset: $message" else message
            return JsonDecodingError(fullMessage, 0)
        }

        /** Packs two floats into one long, [first] in the high 32 bits. */
        @JvmStatic
        fun packFloats(first: Float, second: Float): Long {
            // Example: 1.0f and 2.0f give 0x3F80000040000000. The low word is masked because
            // toLong sign-extends, so a negative second value such as -1.0f (bits 0xBF800000)
            // would otherwise fill the high word with ones.
            val high = first.toRawBits().toLong()
            return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        /**
         * Crossfades between values of target keyed by contentKey, drawing each through a
         * remembered content lambda that carries shimmerStateProvider and the style arguments.
         * Only target, contentKey, shimmerStateProvider, modifier, textModifier, color, textAlign
         * and style are compared; the other slots are filled as unchanged. Bits 8, 0x10 and 0x1000
         * of defaults mark modifier, textModifier and textAlign as omitted.
         */
        @JvmStatic
        fun shimmerText(
            target: Any?,
            contentKey: Function1<*, *>,
            shimmerStateProvider: ComposableContent,
            modifier: UiModifier?,
            textModifier: UiModifier?,
            color: Long,
            fontSize: Long,
            fontStyle: FontStyleValue?,
            fontWeight: FontWeightValue?,
            fontFamily: FontFamilyValue?,
            letterSpacing: Long,
            textDecoration: TextDecorationValue?,
            textAlign: TextAlignment?,
            lineHeight: Long,
            overflow: Int,
            softWrap: Boolean,
            maxLines: Int,
            minLines: Int,
            onTextLayout: Function1<*, *>?,
            style: TextStyleValue?,
            composer: UiComposer,
            changed: Int,
            changed1: Int,
            defaults: Int
        ) {
            composer.startRestartGroup(1758620697)
            var outerModifier = modifier
            var innerModifier = textModifier
            var size = fontSize
            var styleOfFont = fontStyle
            var weight = fontWeight
            var family = fontFamily
            var spacing = letterSpacing
            var decoration = textDecoration
            var align = textAlign
            var height = lineHeight
            var overflowMode = overflow
            var wrap = softWrap
            var lineLimit = maxLines
            var minLineCount = minLines
            var layoutCallback = onTextLayout
            // Bit 3 of changed selects changedInstance instead of changed for comparing target.
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) composer.changed(target) else composer.changedInstance(target)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(contentKey)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(shimmerStateProvider)) 256 else 128)
            }
            val modifierDefault = defaults and 8
            if (modifierDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 2048 else 1024)
            }
            val textModifierDefault = defaults and 0x10
            if (textModifierDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changed(textModifier)) 16384 else 8192)
            }
            val dirtyA = (if ((changed and 0x30000) == 0) dirty or (if (composer.changed(color)) 131072 else 65536) else dirty) or 0x36d80000
            var dirty1 = changed1 or 0x36
            val alignDefault = defaults and 0x1000
            if (alignDefault != 0) {
                dirty1 = changed1 or 0x1b6
            } else if ((changed1 and 0x180) == 0) {
                dirty1 = dirty1 or (if (composer.changed(textAlign)) 256 else 128)
            }
            val dirty1b = dirty1 or 0x6db6c00
            val dirty1c = if ((changed1 and 0x30000000) == 0) dirty1b or (if (composer.changed(style)) 536870912 else 268435456) else dirty1b
            if ((dirtyA and 0x12492493) == 306783378 && (dirty1c and 0x12492493) == 306783378 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                composer.startDefaults()
                if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
                    composer.skipToGroupEnd()
                } else {
                    // When defaults are computed, an omitted modifier becomes the plain modifier,
                    // an omitted textModifier fills the width, and an omitted alignment becomes
                    // null. fontSize, letterSpacing and lineHeight become unspecified, and the
                    // font fields, decoration, overflow 1, softWrap true and the 1 to
                    // Int.MAX_VALUE line range are set to fixed values.
                    val root = BaseModifier.instance
                    if (modifierDefault != 0) {
                        outerModifier = root
                    }
                    if (textModifierDefault != 0) {
                        innerModifier = androidx.compose.foundation.layout.c.d(root, 1.0f)
                    }
                    size = TextUnits.unspecified
                    if (alignDefault != 0) {
                        align = null
                    }
                    // The no-op layout callback is created once and then reused from the composer.
                    composer.startReplaceableGroup(1849434622)
                    var cached = composer.rememberedValue()
                    if (cached === EmptySlot.marker) {
                        cached = NoOpLambda(6)
                        composer.updateRememberedValue(cached)
                    }
                    layoutCallback = cached as Function1<*, *>
                    composer.end(false)
                    spacing = size
                    height = spacing
                    styleOfFont = null
                    weight = null
                    family = null
                    decoration = null
                    overflowMode = 1
                    wrap = true
                    minLineCount = 1
                    lineLimit = Int.MAX_VALUE
                }
                composer.endDefaults()
                // The last int forwards target's slot, forces 0x30000, and moves modifier's slot
                // from 0xc00 to 0x30 and contentKey's from 0x30 to 0x6000, where crossfade reads
                // them.
                Transitions.crossfade(
                    target, outerModifier, null, null, contentKey,
                    ComposableLambdas.remember(
                        composer, -1320727313,
                        ShimmerContentLambda(
                            shimmerStateProvider, dirtyA, innerModifier, color, size, styleOfFont, weight, family,
                            spacing, decoration, align, height, overflowMode, wrap, lineLimit, minLineCount,
                            layoutCallback, style
                        )
                    ),
                    composer,
                    (dirtyA and 8) or 0x30000 or (dirtyA and 0xe) or ((dirtyA shr 6) and 0x70) or ((dirtyA shl 9) and 0xe000),
                    12
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ShimmerTextRestarter(
                    target, contentKey, shimmerStateProvider, outerModifier, innerModifier, color, size, styleOfFont,
                    weight, family, spacing, decoration, align, height, overflowMode, wrap, lineLimit, minLineCount,
                    layoutCallback, style, changed, changed1, defaults
                )
            }
        }

        /** Moves live entries to the front, dropping slots marked with [emptyMarker]. */
        @JvmStatic
        fun compactSparseArray(array: SparseObjectArray) {
            // Example: keys [1,2,3], values [a, marker, c] and size 3 end as keys [1,3,3], values
            // [a,c,null] and size 2; slots past the new size keep stale keys, and a marker there
            // is left in place.
            val size = array.size
            val keys = array.keys
            val values = array.values
            var out = 0
            for (i in 0 until size) {
                val value = values[i]
                if (value !== emptyMarker) {
                    if (i != out) {
                        keys[out] = keys[i]
                        values[out] = value
                        // Clearing the old slot drops the moved reference, so it is held only at
                        // its new index.
                        values[i] = null
                    }
                    out++
                }
            }
            array.garbage = false
            array.size = out
        }

        /**
         * Always throws: the recovered copy when StackTraceRecovery.recover returns one, otherwise
         * the original. Any Throwable from the recovery itself is swallowed.
         */
        @JvmStatic
        fun rethrowRecovered(exception: Throwable) {
            var recovered: Throwable? = null
            try {
                recovered = StackTraceRecovery.recover(exception, exception)
            } catch (_: Throwable) {
            }
            throw recovered ?: exception
        }

        /**
         * A depth-first walk that adds the value of every TerminalNode to terminals in source
         * order. Sequences visit each child, wrappers their inner node, composites the head and
         * then each tail part, and guarded nodes their sequence; EmptyNode and any other node type
         * add nothing.
         */
        @JvmStatic
        fun collectNodes(terminals: TerminalSet, node: RuleNode) {
            if (node is TerminalNode) {
                terminals.add(node.value)
            } else if (node is SequenceNode) {
                for (child in node.children) {
                    collectNodes(terminals, child as ChildNode)
                }
            } else if (node !is EmptyNode) {
                if (node is WrapperNode) {
                    collectNodes(terminals, node.inner)
                } else if (node is CompositeNode) {
                    collectNodes(terminals, node.head)
                    for (part in node.tail) {
                        collectNodes(terminals, part as RuleNode)
                    }
                } else if (node is GuardedNode) {
                    collectNodes(terminals, node.sequence)
                }
            }
        }

        /** Returns 0 when granted, -1 when the permission is denied and -2 when its app op is denied. */
        @JvmStatic
        fun checkSelfPermissionCompat(context: Context, permission: String): Int {
            // A failing plain permission check (-1, PERMISSION_DENIED) returns -1 at once, and a
            // granted permission with no app op returns 0. With an app op, the package name falls
            // back to the first package of this uid, and -1 is returned if none is found. Any
            // app-op mode other than 0 (MODE_ALLOWED) returns -2.
            val myPid = android.os.Process.myPid()
            val myUid = android.os.Process.myUid()
            var packageName: String? = context.packageName
            var result = -1
            if (context.checkPermission(permission, myPid, myUid) != -1) {
                val op = AppOpsCompat23.permissionToOp(permission)
                if (op != null) {
                    if (packageName == null) {
                        val packages = context.packageManager.getPackagesForUid(myUid)
                        if (packages == null || packages.size <= 0) {
                            return result
                        }
                        packageName = packages[0]
                    }
                    val currentUid = android.os.Process.myUid()
                    val currentPackage = context.packageName
                    val mode: Int
                    if (currentUid == myUid && java.util.Objects.equals(currentPackage, packageName)) {
                        // On API 29 and later, the op is checked for the calling uid first and,
                        // only if that is allowed, again for this uid with the context's op
                        // package name; earlier versions note a proxy op instead.
                        if (Build.VERSION.SDK_INT >= 29) {
                            val manager = AppOpsCompat29.getAppOpsManager(context)
                            var checked = AppOpsCompat29.checkOpNoThrow(manager, op, Binder.getCallingUid(), packageName)
                            if (checked == 0) {
                                checked = AppOpsCompat29.checkOpNoThrow(manager, op, myUid, AppOpsCompat29.getOpPackageName(context))
                            }
                            mode = checked
                        } else {
                            mode = AppOpsCompat23.noteProxyOpNoThrow(
                                AppOpsCompat23.getSystemService(context, AppOpsManager::class.java), op, packageName
                            )
                        }
                    } else {
                        mode = AppOpsCompat23.noteProxyOpNoThrow(
                            AppOpsCompat23.getSystemService(context, AppOpsManager::class.java), op, packageName
                        )
                    }
                    if (mode != 0) {
                        return -2
                    }
                }
                result = 0
            }
            return result
        }

        /**
         * Copies a FloatAnimationState with a new value and velocity. Bit 1 of defaults keeps the
         * current value and bit 2 keeps the current velocity; the converter, frame times and
         * running flag carry over. Example: defaults 1 with velocity 5 keeps the value and sets
         * the velocity to 5.
         */
        @JvmStatic
        fun copyAnimationState(
            state: FloatAnimationState,
            value: Float,
            velocity: Float,
            defaults: Int
        ): FloatAnimationState {
            val newValue = if ((defaults and 1) != 0) (state.valueState.value as Number).toFloat() else value
            val newVelocity = if ((defaults and 2) != 0) (state.velocityVector as FloatVector).value else velocity
            val lastFrameTime = state.lastFrameTimeNanos
            val finishedTime = state.finishedTimeNanos
            val running = state.isRunning
            return FloatAnimationState(
                state.converter,
                newValue,
                FloatVector(newVelocity),
                lastFrameTime,
                finishedTime,
                running
            )
        }
    }

    /**
     * Left to subclasses: takes platformClassName and propertiesFileContent and returns a list.
     */
    abstract fun resolveEntries(platformClassName: String, propertiesFileContent: List<Any?>): List<Any?>
}
