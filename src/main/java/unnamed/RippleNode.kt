/*
 * Draws press ripples as circles over the content and a border, keeping one state object per press
 * in a map keyed by that press. processBlock marks existing ripples released, stores a new state
 * and launches a coroutine block with it, while runBlock releases the ripple of one press. Every
 * draw interpolates each ripple's radius, center and alpha from the state's animations. Geometry
 * missing from a state is filled in on its first draw, because it depends on the drawing size.
 * Both reset and release empty the map.
 */
package unnamed

class RippleNode(
    private val bounded: Boolean,
    private val radius: Float,
    private val colorState: SelectionStateFlow<ColorValue>,
    private val rippleColorState: SelectionStateFlow<RippleAlphaSet>,
) : RippleNodeBase(bounded, rippleColorState), DrawNode {
    /**
     * Keyed by the press payload, so runBlock can find the ripple its own press started; this
     * class clears entries only in reset and release.
     */
    private val ripples = RippleMap<PayloadData, RippleState>()

    override fun DrawingScope.draw() {
        // Read once per frame and shared by the border and every ripple.
        val color = colorState.value.value
        drawContent()
        drawBorder(this, radius, color)
        for (entry in ripples.entries) {
            val state = entry.value
            val alpha = rippleColorState.value.alpha
            // A zero ripple alpha skips the ripple entirely, leaving its geometry unfilled.
            if (alpha != 0f) {
                val rippleColor = ColorValue.withAlpha(alpha, color)
                // Start radius is 0.3 of the larger side, e.g. a 200x100 area gives 60; like the
                // other geometry it is set once and later size changes don't alter it.
                if (state.startRadius == null) {
                    val drawSize = size()
                    state.startRadius = Math.max(SizeValue.width(drawSize), SizeValue.height(drawSize)) * 0.3f
                }
                val clip = state.bounded
                if (state.targetRadius == null) {
                    val targetRadius = state.radius
                    // an unspecified radius is derived from the drawing size
                    state.targetRadius = if (targetRadius.isNaN()) RippleMath.endRadius(this, clip, size()) else toPx(targetRadius)
                }
                // origin is null only for unbounded ripples, see processBlock, so those start from
                // the canvas center.
                if (state.origin == null) {
                    state.origin = PointOffset(canvasScope.center())
                }
                // Every ripple moves toward the middle of the area, e.g. (100, 50) for a 200x100
                // size.
                if (state.targetCenter == null) {
                    state.targetCenter = PointOffset(Offsets.of(SizeValue.width(size()) / 2.0f, SizeValue.height(size()) / 2.0f))
                }
                // a released ripple that has not finished fading in is drawn fully opaque
                val alphaFraction = if (state.released.value && !state.fadeInDone.value) 1.0f else (state.alphaAnimation.current() as Number).toFloat()
                // Radius and the center below are linear interpolations from start to target by
                // each animation's current value, which the casts require to be a Number.
                val currentRadius = MathUtils.lerp(state.startRadius!!, state.targetRadius!!, (state.radiusAnimation.current() as Number).toFloat())
                val startX = PointOffset.x(state.origin!!.packed)
                val endX = PointOffset.x(state.targetCenter!!.packed)
                val centerAnimation = state.centerAnimation
                val centerX = MathUtils.lerp(startX, endX, (centerAnimation.current() as Number).toFloat())
                val startY = PointOffset.y(state.origin!!.packed)
                val endY = PointOffset.y(state.targetCenter!!.packed)
                val center = Offsets.of(centerX, MathUtils.lerp(startY, endY, (centerAnimation.current() as Number).toFloat()))
                // The ripple color's alpha is scaled by the fade fraction, e.g. 0.2 times 0.5
                // gives 0.1.
                val drawColor = ColorValue.withAlpha(ColorValue.alpha(rippleColor) * alphaFraction, rippleColor)
                // Bounded ripples are clipped to the node's own rectangle; save and restore keep
                // that clip out of later drawing, and the earlier size is put back afterwards.
                if (clip) {
                    val width = SizeValue.width(size())
                    val height = SizeValue.height(size())
                    val drawContext = canvasScope.drawContext
                    val previousSize = drawContext.currentSize()
                    drawContext.canvas().save()
                    ((drawContext.transform as ContextTransform).context as DrawContextState).canvas().clipRect(0.0f, 0.0f, width, height, 1)
                    DrawShapes.drawCircle(this, drawColor, currentRadius, center, null, 120)
                    drawContext.canvas().restore()
                    drawContext.restoreSize(previousSize)
                } else {
                    DrawShapes.drawCircle(this, drawColor, currentRadius, center, null, 120)
                }
            }
        }
    }

    /**
     * Drops every ripple state, so the next draw shows only content and border.
     */
    override fun reset() {
        ripples.clear()
    }

    override fun processBlock(press: PayloadData, scope: JobScope) {
        // ripples that are still running start fading out once a new one begins
        for (entry in ripples.entries) {
            val state = entry.value
            state.released.value = true
            state.fadeInSignal.complete(Unit)
        }

        // Bounded ripples start at the press position; unbounded ones start from the center chosen
        // at first draw.
        val origin = if (bounded) PointOffset(press.position) else null
        val state = RippleState(origin, radius, bounded)
        ripples[press] = state
        // The block is launched in the caller's scope and gets both the state and this node.
        CoroutineBuilders.launch(scope, null, null, RippleAnimateBlock(state, this, press, null), 3)
    }

    /**
     * Releases the ripple started by this press; an unknown press is ignored.
     */
    override fun runBlock(press: PayloadData) {
        val state = ripples[press]
        if (state != null) {
            state.released.value = true
            // signal the ripple to start fading out
            state.fadeInSignal.complete(Unit)
        }
    }

    /**
     * Nothing is recomputed on layout change, so geometry cached in existing states keeps its
     * earlier values.
     */
    override fun onLayoutChanged() {}

    /**
     * Same effect as reset: all ripple states are dropped.
     */
    override fun release() {
        ripples.clear()
    }
}
