/*
 * Caches layout state for one text element: resolved intrinsics, the last paragraph, its size and
 * overflow flag, and a line count for one width. setDensity must run before layout, because
 * resolveParagraphIntrinsics asserts that measureScope is set. A changed or cleared density drops
 * all cached state. layoutParagraph builds a new TextParagraph on each call, and measure stores
 * it.
 */
package unnamed

class ParagraphLayoutCache(text: String, style: TextStyleHolder, fontProvider: FontProvider, density: Int, softWrap: Boolean, overflow: Int, minLines: Int) {
    var text: String = text
    var style: TextStyleHolder = style
    var fontProvider: FontProvider = fontProvider
    var density: Int = density
    var softWrap: Boolean = softWrap
    var overflow: Int = overflow
    var minLines: Int = minLines

    var measureScope: MeasureScope2? = null
    var paragraph: TextParagraph? = null
    var hasVisualOverflow: Boolean = false
    var multiParagraphIntrinsics: LineHeightCoercer? = null
    var paragraphIntrinsics: TextIntrinsics? = null
    var lastLayoutDirection: LayoutDirection? = null

    /**
     * Holds the packed density and font scale of the current measureScope, which setDensity
     * compares to detect a change.
     */
    var lastConstraints: Long = DensityPacking.UNSPECIFIED

    var lastSize: Long = CommonFunctions.packSize(0, 0)

    var lastInputSize: Long = ConstraintsFactory.fixed(0, 0)
    var cachedWidth: Int = -1

    var cachedLineCount: Int = -1

    fun getLineCountForWidth(width: Int, layoutDirection: LayoutDirection): Int {
        // -1 marks an empty cache, so a request for width -1 always recomputes.
        if (width == cachedWidth && cachedWidth != -1) return cachedLineCount
        val constraints = CoroutineBuilders.constraints(0, width, 0, Integer.MAX_VALUE)
        // The height of a layout with max width `width` and unbounded height is rounded up, so
        // 37.2 becomes 38, and that value is cached.
        val count = MathUtils.ceilToInt(layoutParagraph(constraints, layoutDirection).height())
        cachedWidth = width
        cachedLineCount = count
        return count
    }

    fun layoutParagraph(constraints: Long, layoutDirection: LayoutDirection): TextParagraph {
        val intrinsics = resolveParagraphIntrinsics(layoutDirection)

        val paragraphMaxLines = LayoutMath.finalConstraints(
            constraints,
            softWrap,
            density,
            intrinsics.maxIntrinsicWidth()
        )

        // The value comes from the overflow field. It is 1 when soft wrap is off and density
        // matches kind 2, or when overflow is below 1. Otherwise it is overflow itself, so
        // overflow 3 gives 3.
        val minLines = when {
            !softWrap && OverflowKind.isSame(density, 2) -> 1
            overflow < 1 -> 1
            else -> overflow
        }

        return TextParagraph(
            intrinsics as ParagraphIntrinsicsImpl,
            minLines,
            OverflowKind.isSame(density, 2),
            paragraphMaxLines,
        )
    }

    fun setDensity(density: MeasureScope2?) {
        val old = measureScope
        val newDensity = if (density != null) {
            val marker = DensityPacking.MARKER
            DensityPacking.pack(
                density.getDensity(),
                density.getFontScale()
            )
        } else {
            DensityPacking.UNSPECIFIED
        }

        when {
            // The first density is stored without clearing anything. After that, a null density or
            // a different packed value resets the paragraph, intrinsics, line count, sizes and
            // overflow, while an equal value keeps all of them.
            old == null -> {
                this.measureScope = density
                this.lastConstraints = newDensity
            }

            density == null || lastConstraints != newDensity -> {
                this.measureScope = density
                this.lastConstraints = newDensity
                paragraph = null
                paragraphIntrinsics = null
                lastLayoutDirection = null
                cachedWidth = -1
                cachedLineCount = -1
                lastInputSize = ConstraintsFactory.fixed(0, 0)
                lastSize = CommonFunctions.packSize(0, 0)
                hasVisualOverflow = false
            }
        }
    }

    fun resolveParagraphIntrinsics(layoutDirection: LayoutDirection): TextIntrinsics {
        val mayCache = paragraphIntrinsics
        // Intrinsics are rebuilt when absent, for a new direction, or when isStale reports true,
        // and the direction is recorded first.
        return if (mayCache == null || layoutDirection != lastLayoutDirection || mayCache.isStale()) {
            lastLayoutDirection = layoutDirection
            val newDirStyle = StyleResolver.resolveDefaults(style, layoutDirection)
            val scope = measureScope!!
            val new = ParagraphIntrinsicsImpl(text, newDirStyle, EmptyItems.INSTANCE, EmptyItems.INSTANCE, fontProvider, scope)
            paragraphIntrinsics = new
            new
        } else {
            paragraphIntrinsics = mayCache
            mayCache
        }
    }
}
