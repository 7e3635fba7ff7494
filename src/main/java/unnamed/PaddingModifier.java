/*
 * A layout modifier that insets its child by the padding. It measures the child in constraints
 * shrunk by the total padding, then reports a size grown back by that amount. Intrinsic size
 * queries go to shared helpers.
 */
package unnamed;

public final class PaddingModifier extends ModifierNodeBase2 implements MeasuringModifier {
    public PaddingValues padding;

    @Override
    public final MeasureResultInfo measure(MeasureContext context, ChildMeasurable measurable, long j) {
        float f = 0;
        // Any negative side, resolved for the current layout direction, fails before the child is
        // measured.
        if (Float.compare(this.padding.calculateLeftPadding(context.getLayoutDirection()), f) < 0 || Float.compare(this.padding.calculateTopPadding(), f) < 0 || Float.compare(this.padding.calculateRightPadding(context.getLayoutDirection()), f) < 0 || Float.compare(this.padding.calculateBottomPadding(), f) < 0) {
            throw new IllegalArgumentException("Padding must be non-negative");
        }
        // Each side is rounded to pixels on its own and then summed, so two sides of 4.4 px give 4
        // + 4 = 8 rather than 9.
        int roundToPx = context.roundToPx(this.padding.calculateLeftPadding(context.getLayoutDirection())) + context.roundToPx(this.padding.calculateRightPadding(context.getLayoutDirection()));
        int roundToPx2 = context.roundToPx(this.padding.calculateBottomPadding()) + context.roundToPx(this.padding.calculateTopPadding());
        // Constraints are offset by the negated totals, so the child gets that much less room. The
        // final width and height are clamped back into the original constraints j.
        MeasuredChild measured = measurable.measure(CoroutineBuilders.offsetConstraints(j, -roundToPx, -roundToPx2));
        return ModifierKt.layout(context, CoroutineBuilders.constrainWidth(measured.width + roundToPx, j), CoroutineBuilders.constrainHeight(measured.height + roundToPx2, j), new MultiActionLambda3(measured, context, 16, this));
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicContext context, ChildMeasurable measurable, int i) {
        return FloatKt.maxIntrinsicHeight(this, context, measurable, i);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicContext context, ChildMeasurable measurable, int i) {
        return FloatKt.maxIntrinsicWidth(this, context, measurable, i);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicContext context, ChildMeasurable measurable, int i) {
        return FloatKt.minIntrinsicHeight(this, context, measurable, i);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicContext context, ChildMeasurable measurable, int i) {
        return FloatKt.minIntrinsicWidth(this, context, measurable, i);
    }
}
