/*
 * Lays out one child that can be larger than this node along a single axis. It measures the child
 * unbounded on that axis and clamps its own size to the incoming constraints. The overflow is
 * recorded in measureState as the scroll range. The current offset is pulled back inside that
 * range, and the visible size is stored as viewportSize. Intrinsic queries pass Integer.MAX_VALUE
 * instead of the given size for one dimension, chosen by orientation.
 */
package unnamed;

import kotlin.Unit;

public final class FlexibleLayoutModifier extends ModifierNodeBase2 implements LayoutNodeModifier {
    public boolean vertical;
    /**
     * Holds maxValue, value and viewportSize, which measure rewrites on every pass.
     */
    public ScrollDelta measureState;
    public boolean fillViewport;

    @Override
    public final int minIntrinsicHeight(IntrinsicScope scope, MeasurableChild measurable, int i) {
        if (this.vertical) {
            return measurable.minIntrinsicHeight(Integer.MAX_VALUE);
        }
        return measurable.minIntrinsicHeight(i);
    }

    @Override
    public final LayoutResult measure(LayoutMeasureScope scope, MeasurableChild measurable, long constraints) {
        boolean isVertical = this.vertical;
        ScrollChecks.assertNotNested(constraints, isVertical ? ScrollOrientation.Vertical : ScrollOrientation.Horizontal);
        // Minimums become 0, and the scroll axis gets Integer.MAX_VALUE as its maximum, so the
        // child may be taller (or wider) than this node; the cross axis keeps the incoming
        // maximum.
        PlacedChild placeable = measurable.measure(ConstraintsUtil.copy(constraints, 0, isVertical ? ConstraintsUtil.maxWidth(constraints) : Integer.MAX_VALUE, 0, isVertical ? Integer.MAX_VALUE : ConstraintsUtil.maxHeight(constraints), 5));
        int width = placeable.width;
        int maxWidth = ConstraintsUtil.maxWidth(constraints);
        // Own size is the child's size capped at the constraint maximum in each dimension.
        if (width > maxWidth) {
            width = maxWidth;
        }
        int height = placeable.height;
        int maxHeight = ConstraintsUtil.maxHeight(constraints);
        if (height > maxHeight) {
            height = maxHeight;
        }
        // Overflow along the scroll axis. For example, vertical with a max height of 800 and a
        // child 2000 tall gives height 800 and a scroll range of 1200; a child that fits gives 0.
        int scrollRange = placeable.height - height;
        int horizontalScrollRange = placeable.width - width;
        if (!this.vertical) {
            scrollRange = horizontalScrollRange;
        }
        this.measureState.maxValue.setValue(scrollRange);
        // The clamp runs inside a derived snapshot made current. The previous snapshot is restored
        // and the derived one disposed in finally blocks, even if the state write throws.
        StateSnapshot snapshot = Snapshots.derive((StateSnapshot) Snapshots.current.get(), null, false);
        try {
            StateSnapshot previous = snapshot.makeCurrent();
            try {
                // keep the current offset inside the new scroll range
                if (this.measureState.value.getValue() > scrollRange) {
                    this.measureState.value.setValue(scrollRange);
                }
                Unit unit = Unit.INSTANCE;
            } finally {
                StateSnapshot.restoreCurrent(previous);
            }
        } finally {
            snapshot.dispose();
        }
        ScrollDelta scrollDelta = this.measureState;
        // With the example above, viewportSize becomes 800; if the offset was 1500, it is now
        // 1200.
        int viewportSize = this.vertical ? height : width;
        scrollDelta.viewportSize.setValue(viewportSize);
        // The placement block receives the scroll range so it can position the child by the
        // current offset.
        return LayoutHelper.layout(scope, width, height, new PlacementBlock(this, scrollRange, 1, placeable));
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicScope scope, MeasurableChild measurable, int i) {
        if (this.vertical) {
            return measurable.minIntrinsicWidth(i);
        }
        return measurable.minIntrinsicWidth(Integer.MAX_VALUE);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope scope, MeasurableChild measurable, int i) {
        if (this.vertical) {
            return measurable.maxIntrinsicWidth(i);
        }
        return measurable.maxIntrinsicWidth(Integer.MAX_VALUE);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicScope scope, MeasurableChild measurable, int i) {
        if (this.vertical) {
            return measurable.maxIntrinsicHeight(Integer.MAX_VALUE);
        }
        return measurable.maxIntrinsicHeight(i);
    }
}
