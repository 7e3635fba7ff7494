/*
 * Draws overscroll edge effects over a node's content. The content is drawn first; then, if the
 * container size is non-zero, the edges are handled in order: left, top, right, bottom. For each
 * edge, a negation effect with non-zero distance is drawn on the opposite side and finished. Then
 * the edge's own effect is drawn if it is not finished, and its distance is passed to pullDistance
 * with that negation. Flag g records whether any edge draw returned true; if so, the shared effect
 * state is invalidated. Equality and hashing depend only on overscrollEffect.
 */
package unnamed

/**
 * Рисует края overscroll поверх содержимого.
 */
class OverscrollDrawModifier(
    val overscrollEffect: OverscrollEffectState,
    nodeScope: NodeScope,
) : ModifierNodeBase(nodeScope, 6), ContentDrawingModifier {

    override fun ContentDrawContext.draw() {
        drawContent()
        val c = overscrollEffect
        // A zero container size skips every edge, including the negations, so nothing is drawn or
        // invalidated.
        if (!SizeValue.isZero(c.containerSize)) {
            val drawCanvas = drawScope.drawContext.canvas
            c.redrawValue = c.redrawSignal.value

            // The edge effects draw on the native canvas, so it is unwrapped once and reused for
            // every edge.
            val canvas = CanvasUtils.nativeOf(drawCanvas)

            val leftNegation = c.leftEffectNegation
            // The left negation is drawn with drawRight, on the opposite edge, and finished right
            // after.
            if (ChannelUtils.distanceOf(leftNegation) != 0.0F) {
                c.drawRight(this, leftNegation, canvas)
                leftNegation.finish()
            }

            val left = c.leftEffect
            var g: Boolean
            if (!left.isFinished) {
                g = c.drawLeft(this, left, canvas)
                ChannelUtils.pullDistance(leftNegation, ChannelUtils.distanceOf(left))
            } else {
                g = false
            }

            val topNegation = c.topEffectNegation
            if (ChannelUtils.distanceOf(topNegation) != 0.0F) {
                c.drawBottom(this, topNegation, canvas)
                topNegation.finish()
            }

            // Top Edge
            val top = c.topEffect
            if (!top.isFinished) {
                // The top edge is drawn inline: the canvas is shifted down by the top padding in
                // pixels. Restoring to the saved count undoes the shift so later edges are not
                // moved.
                val save = canvas.save()
                canvas.translate(0.0F, this.toPx(c.edgePadding.topPadding.value))
                val drawn = top.draw(canvas)
                canvas.restoreToCount(save)
                g = drawn || g
                ChannelUtils.pullDistance(topNegation, ChannelUtils.distanceOf(top))
            }

            val rightNegation = c.rightEffectNegation
            if (ChannelUtils.distanceOf(rightNegation) != 0.0F) {
                c.drawLeft(this, rightNegation, canvas)
                rightNegation.finish()
            }

            // Right Edge
            val right = c.rightEffect
            if (!right.isFinished) {
                // The draw call sits left of the || so it still runs when g is already true.
                g = c.drawRight(this, right, canvas) || g
                ChannelUtils.pullDistance(rightNegation, ChannelUtils.distanceOf(right))
            }

            val bottomNegation = c.bottomEffectNegation
            if (ChannelUtils.distanceOf(bottomNegation) != 0.0F) {
                val save = canvas.save()
                canvas.translate(0.0F, this.toPx(c.edgePadding.topPadding.value))
                bottomNegation.draw(canvas)
                canvas.restoreToCount(save)
                bottomNegation.finish()
            }

            // Bottom Edge
            val bottom = c.bottomEffect
            if (!bottom.isFinished) {
                g = c.drawBottom(this, bottom, canvas) || g
                ChannelUtils.pullDistance(bottomNegation, ChannelUtils.distanceOf(bottom))
            }

            // A single invalidation covers every edge that reported it drew.
            if (g) {
                c.invalidate()
            }
        }
    }

    /**
     * Only overscrollEffect is compared, matching hashCode, so two modifiers over equal effect
     * states are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OverscrollDrawModifier) return false

        val c = other.overscrollEffect
        return overscrollEffect == c
    }

    override fun hashCode(): Int = overscrollEffect.hashCode()

    override fun toString(): String = "DrawOverscrollModifier(overscrollEffect=$overscrollEffect)"
}
