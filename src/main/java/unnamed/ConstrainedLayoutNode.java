/*
 * A layout node that measures the given measurable with the incoming constraints and, when a local
 * flag is on, reports a size no smaller than a default minimum in each dimension. The child is
 * placed through a PlaceAction built from the final width, height and placed child. Intrinsic
 * measurements are delegated to shared helpers that receive this node.
 */
package unnamed;

public final class ConstrainedLayoutNode extends BaseNode implements FocusAwareNode, LocalValueReader
{
    @Override
    public final int maxIntrinsicHeight(final IntrinsicScope bb1, final MeasurableItem ve1, final int n) {
        return FloatKt.maxIntrinsicHeight(this, bb1, ve1, n);
    }
    
    @Override
    public final int maxIntrinsicWidth(final IntrinsicScope bb1, final MeasurableItem ve1, final int n) {
        return FloatKt.maxIntrinsicWidth(this, bb1, ve1, n);
    }
    
    @Override
    public final SessionState2 measure(final MeasuringScope ae1, final MeasurableItem ve1, final long n) {
        final boolean x = this.isAttached;
        boolean b = false;
        // The local is read only while the node is attached, so a detached node never enforces the
        // minimum size.
        if (x && (Boolean)NodeLocals.currentValueOf(this, LayoutDefaults.DEFAULT_SPEC)) {
            b = true;
        }
        final long default_SIZE = LayoutDefaults.DEFAULT_SIZE;
        // The child is measured with the unchanged constraints; only the reported size is enlarged
        // afterwards.
        final PlacedItem r = ve1.measureWith(n);
        // When enabled, the result is at least the default size
        int n2;
        if (b) {
            // For example, if the default width converts to 48 px and the child measures 30 px
            // wide, the width becomes 48; a 60 px child keeps 60.
            n2 = Math.max(r.measuredWidth, ae1.toPixels(SizeUtils.width(default_SIZE)));
        }
        else {
            n2 = r.measuredWidth;
        }
        int n3;
        if (b) {
            n3 = Math.max(r.measuredHeight, ae1.toPixels(SizeUtils.height(default_SIZE)));
        }
        else {
            n3 = r.measuredHeight;
        }
        return IdentityToStringHelper.layout(ae1, n2, n3, new PlaceAction(n2, n3, r));
    }
    
    @Override
    public final int minIntrinsicHeight(final IntrinsicScope bb1, final MeasurableItem ve1, final int n) {
        return FloatKt.minIntrinsicHeight(this, bb1, ve1, n);
    }
    
    @Override
    public final int minIntrinsicWidth(final IntrinsicScope bb1, final MeasurableItem ve1, final int n) {
        return FloatKt.minIntrinsicWidth(this, bb1, ve1, n);
    }
}
