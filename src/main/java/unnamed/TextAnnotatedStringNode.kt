/*
 * A modifier node that lays out, draws and describes a text string. measure gets a
 * ParagraphLayoutCache through layoutCacheFor, which returns the substitution's cache while a
 * substitution is showing and otherwise the node's own lazily built one. It then reuses or
 * rebuilds the paragraph, records the size and overflow flag, and refreshes the first and last
 * baselines after a rebuild. draw paints the paragraph stored in layoutCache and clips to the
 * recorded size on overflow. The intrinsic measurements share the same cache, and applySemantics
 * exposes the text, the substitution state and the actions.
 */
package unnamed

import java.util.LinkedHashMap

class TextAnnotatedStringNode(
    var text: String,
    var style: TextStyleHolder,
    var fontProvider: FontProvider,
    var softWrap: Int,
    var canSoftWrap: Boolean,
    var maxLines: Int,
    var minLines: Int,
    var overrideColor: ColorProducer?
) : DelegatingModifierNode(), MeasureModifierNode, SemanticsModifierNode, DrawModifierNode {

    var baselineCache: MutableMap<AlignmentLineKey, Int>? = null

    var overrides: ParagraphLayoutCache? = null
    val layoutCache: ParagraphLayoutCache
        get() {
            // The cache is built on first access from the current field values, which map by
            // position: softWrap feeds the cache's density, canSoftWrap its softWrap, and maxLines
            // its overflow. Later changes to these fields are not copied into an existing cache.
            if (overrides == null) {
                overrides = ParagraphLayoutCache(
                    text,
                    style,
                    fontProvider,
                    softWrap,
                    canSoftWrap,
                    maxLines,
                    minLines,
                )
            }
            return overrides!!
        }

    var semanticsConfig: TextNodeAction? = null

    /**
     * null means no substitution exists, and both layoutCacheFor and applySemantics read it.
     */
    val onTextLayout: MutableState<TextSubstitutionValue?> =
        StateFactory.mutableStateOf(null)


    fun textSubstitution(): TextSubstitutionValue? {
        return onTextLayout.value
    }

    override fun applySemantics(receiver: SemanticsPropertyReceiver) {

        // The action is created once and kept, so setLayoutResultAction below receives the same
        // object on every call.
        if (semanticsConfig == null) {
            semanticsConfig = TextNodeAction(this, 0)
        }

        receiver.set(
            SemanticsProperties.Text,
            Lists.singleItem(
                AnnotatedText(
                    6,
                    text,
                    null,
                )
            )
        )

        val mayTextSubstitution = textSubstitution()
        // Substitution properties are set only when a substitution exists, and OriginalText
        // carries its substitutionText.
        if (mayTextSubstitution != null) {
            receiver.set(
                SemanticsProperties.IsShowingTextSubstitution,
                mayTextSubstitution.isShowingSubstitution
            )
            receiver.set(
                SemanticsProperties.OriginalText,
                AnnotatedText(
                    6,
                    mayTextSubstitution.substitutionText,
                    null,
                )
            )
        }

        receiver.set(SemanticsActions.SetText, AccessibilityAction(null, TextNodeAction(this, 1)))

        receiver.set(SemanticsActions.GetTextLayoutResult, AccessibilityAction(null, TextNodeAction(this, 2)))

        receiver.set(SemanticsActions.ShowTextSubstitution, AccessibilityAction(null, NodeCallback(this, 14)))

        SemanticsHelpers.setLayoutResultAction(receiver, semanticsConfig!!)
    }

    fun layoutCacheFor(density: MeasureScope2): ParagraphLayoutCache {
        val mayLayoutCache = textSubstitution()?.let { substitution ->
            if (substitution.isShowingSubstitution) substitution.layoutCache else null
        }

        // setDensity runs on whichever cache is chosen, so a changed density clears that cache
        // before measure or the intrinsics use it.
        return mayLayoutCache?.apply { setDensity(density = density) }
            ?: layoutCache.apply { setDensity(density = density) }
    }

    override fun mergesDescendantSemantics(): Boolean = false

    override fun onUpdate() {}

    override fun draw(drawScope: ContentDrawScope) {
        if (!isAttached) return

        // This throws unless measure has already stored a paragraph in layoutCache.
        val paragraph = layoutCache.paragraph ?: throw IllegalArgumentException("no paragraph")
        val color = drawScope.canvasScope.drawContext.canvas()

        val hasOverflow = layoutCache.hasVisualOverflow
        if (hasOverflow) {
            // clip to the laid-out size when the text overflows it
            val width = (layoutCache.lastSize shr 32).toInt().toFloat()
            val height = (layoutCache.lastSize and 0xFFFFFFFFL).toInt().toFloat()
            val clipRect = RectFactory.fromOffsetAndSize(Offsets.ZERO, SizeFactory.size(width, height))
            // save is paired with restore in finally, so the clip is undone even if painting
            // throws.
            color.save()
            color.clipRect(clipRect, 1)
        }

        try {
            val spanStyle = style.spanStyle
            val textDecoration = spanStyle.textDecoration ?: DecorationStyle.NONE
            val shadow = spanStyle.shadow ?: ShadowStyle.NONE
            val drawStyle = spanStyle.drawStyle ?: DrawStyles.FILL
            // A brush foreground paints with the brush and its alpha. Otherwise a solid color is
            // chosen.
            val brush = spanStyle.foreground.brush()

            if (brush != null) {
                paragraph.paintWithBrush(
                    color,
                    brush,
                    style.spanStyle.foreground.alpha(),
                    shadow,
                    textDecoration,
                    drawStyle,
                    3
                )
            } else {
                // The color comes from overrideColor if it produces a specified color, then from
                // the style's color, then from ColorValues.DEFAULT.
                var brushColor = overrideColor?.produce() ?: ColorValues.UNSPECIFIED
                if (brushColor == ColorValues.UNSPECIFIED) {
                    brushColor = if (style.color() != ColorValues.UNSPECIFIED) {
                        style.color()
                    } else {
                        ColorValues.DEFAULT
                    }
                }

                paragraph.paintWithColor(
                    color,
                    brushColor,
                    shadow,
                    textDecoration,
                    drawStyle,
                    3
                )
            }
        } finally {
            if (hasOverflow) {
                color.restore()
            }
        }
    }

    override fun measure(
        measureScope: MeasureScope, measurable: Measurable, constraints: Long
    ): MeasureResult {

        var p = constraints
        val paragraphLayoutCache = layoutCacheFor(measureScope)
        val layoutDirection = measureScope.getLayoutDirection()
        val paramOffset: Int

        // When minLines exceeds 1, the constraints are first coerced by a coercer built from the
        // cached one, which is stored back for the next pass. measureScope is non-null here
        // because layoutCacheFor just passed it to setDensity.
        if (paragraphLayoutCache.minLines > 1) {

            val coerced = CoercerFactory.from(
                paragraphLayoutCache.multiParagraphIntrinsics,
                layoutDirection,
                paragraphLayoutCache.style,
                paragraphLayoutCache.measureScope!!,
                paragraphLayoutCache.fontProvider
            )
            paragraphLayoutCache.multiParagraphIntrinsics = coerced

            p = coerced.coerceConstraints(
                paragraphLayoutCache.minLines, p
            )
        }

        val cachedParagraph = paragraphLayoutCache.paragraph
        val cachedIntrinsics = paragraphLayoutCache.paragraphIntrinsics

        // Reuse needs a cached paragraph and fresh intrinsics for the same direction, plus either
        // identical constraints or the same max width with enough max height and no exceeded line
        // limit. For example, max width 200 both times and max height growing from 40 to 80 with a
        // 30-high paragraph reuses it.
        if (cachedParagraph != null && cachedIntrinsics != null
            && !cachedIntrinsics.isStale()
            && layoutDirection == paragraphLayoutCache.lastLayoutDirection && (
                    ConstraintsOps.same(p, paragraphLayoutCache.lastInputSize)
                            || (ConstraintsOps.maxWidth(p) == ConstraintsOps.maxWidth(paragraphLayoutCache.lastInputSize)
                            && !(ConstraintsOps.maxHeight(p) < cachedParagraph.height())
                            && !cachedParagraph.layout.exceededMaxLines)
                    )) {

            // On reuse with different constraints, only the size, overflow flag and lastInputSize
            // are recomputed. The width is the smaller of the max intrinsic width and the
            // paragraph width, rounded up.
            if (!ConstraintsOps.same(p, paragraphLayoutCache.lastInputSize)) {
                val finalResult = paragraphLayoutCache.paragraph!!
                val end =
                    minOf(finalResult.intrinsics.layoutIntrinsics.maxWidth(), finalResult.width())
                val height = finalResult.height()

                val w = MathUtils.ceilToInt(end)
                val h = MathUtils.ceilToInt(height)

                val newTextLayoutSize = CommonFunctions.packSize(w, h)
                paragraphLayoutCache.lastSize = CoroutineBuilders.constrain(p, newTextLayoutSize)

                // Overflow is reported unless density matches kind 3, whenever the constrained
                // size is narrower or shorter than the paragraph, for example 150 wide against
                // 162.4.
                val overflow = !OverflowKind.isSame(
                    paragraphLayoutCache.density, 3
                ) && ((paragraphLayoutCache.lastSize shr 32).toInt() < finalResult.width() || (paragraphLayoutCache.lastSize and 0xFFFFFFFFL).toInt() < finalResult.height())

                paragraphLayoutCache.hasVisualOverflow = overflow

                paragraphLayoutCache.lastInputSize = p
            }

            paramOffset = 0

        } else {
            // Otherwise a fresh paragraph is laid out and its size constrained, and paramOffset 1
            // marks that baselines must be recomputed below.
            val newParagraph =
                paragraphLayoutCache.layoutParagraph(p, layoutDirection)
            paragraphLayoutCache.lastInputSize = p
            val newSize = CoroutineBuilders.constrain(
                p,
                CommonFunctions.packSize(MathUtils.ceilToInt(newParagraph.width()), MathUtils.ceilToInt(newParagraph.height()))
            )
            paragraphLayoutCache.lastSize = newSize
            paragraphLayoutCache.hasVisualOverflow = !OverflowKind.isSame(
                paragraphLayoutCache.density, 3
            ) && ((newSize shr 32).toInt() < newParagraph.width() || (newSize and 0xFFFFFFFFL).toInt() < newParagraph.height())
            paragraphLayoutCache.paragraph = newParagraph
            paramOffset = 1
        }

        // the result is not used
        paragraphLayoutCache.paragraphIntrinsics?.isStale()

        val paragraph = paragraphLayoutCache.paragraph!!
        val size = paragraphLayoutCache.lastSize

        if (paramOffset != 0) {
            val currentNode = NodeCoordinatorUtils.getCoordinatorFor(this, 2)
            currentNode.syncLayout()
            // An existing map is updated in place. FIRST comes from the first text line's baseline
            // and LAST from the final line's, each rounded.
            val lhsLines = baselineCache ?: LinkedHashMap(2)
            lhsLines[AlignmentLines.FIRST] = RoundingUtils.round(paragraph.layout.lineBaseline(0))
            val layout = paragraph.layout
            lhsLines[AlignmentLines.LAST] = RoundingUtils.round(layout.lineBaseline(layout.lineCount - 1))
            baselineCache = lhsLines
        }

        val width = (size shr 32).toInt()
        val height = (size and 0xFFFFFFFFL).toInt()
        // The child is measured at exactly the text size and passed to PlacementAction.
        val cell = measurable.measure(LayoutMath.fixedConstraints(width, height))

        val map = baselineCache!!

        return measureScope.layout(
            width, height, map, PlacementAction(cell, 13)
        )
    }

    override fun maxIntrinsicWidth(
        scope: IntrinsicMeasureScope,
        measurable: Measurable,
        height: Int
    ): Int {
        // Intrinsic widths come from the resolved intrinsics, rounded up, without laying out a
        // paragraph.
        val cache = layoutCacheFor(scope).resolveParagraphIntrinsics(scope.getLayoutDirection())
        return MathUtils.ceilToInt(cache.maxIntrinsicWidth())
    }

    override fun minIntrinsicHeight(
        scope: IntrinsicMeasureScope,
        measurable: Measurable,
        width: Int
    ): Int {
        val instance = layoutCacheFor(scope)
        // Both intrinsic heights use the memoized height for this width, so the min and max
        // queries return the same value.
        return instance.getLineCountForWidth(width, scope.getLayoutDirection())
    }

    override fun maxIntrinsicHeight(
        scope: IntrinsicMeasureScope,
        measurable: Measurable,
        width: Int
    ): Int {
        val instance = layoutCacheFor(scope)
        return instance.getLineCountForWidth(width, scope.getLayoutDirection())
    }

    override fun minIntrinsicWidth(
        scope: IntrinsicMeasureScope,
        measurable: Measurable,
        height: Int
    ): Int {
        val cache = layoutCacheFor(scope).resolveParagraphIntrinsics(scope.getLayoutDirection())
        return MathUtils.ceilToInt(cache.minIntrinsicWidth())
    }

    override fun autoInvalidates(): Boolean = false
}
