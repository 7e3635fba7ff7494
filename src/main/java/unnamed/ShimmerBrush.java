/*
 * Computes shimmer geometry. The constructor folds a rotation angle into a tilt between 0 and π/2.
 * updateShader then derives, from the current bounds, a center offset and the value stored in
 * alpha, which covers the box along that tilt.
 */
package unnamed;

public final class ShimmerBrush {

    public final float offset;
    public final float tiltRadians;
    public ColorValue startPoint;
    public ColorValue endPoint;
    public ColorValue anchorPoint;
    public long size;
    public float alpha;
    public long center;

    public ShimmerBrush(final float offset, final float rotation) {
        this.offset = offset;
        if (rotation < 0) {
            throw new IllegalArgumentException("The shimmer's rotation must be a positive number");
        }
        // For example, rotation 135 gives 135 % 180 = 135, |135 - 90| = 45, 90 - 45 = 45 degrees,
        // which is π/4. Rotations 30 and 150 both give 30 degrees.
        this.tiltRadians = (-Math.abs((rotation % 180) - 90) + 90) / 180 * (float)Math.PI;
        this.size = ConvertUtils.UNSPECIFIED;
        this.anchorPoint = this.endPoint = ColorValue.ZERO;
        this.center = ValueWrapper.ZERO;
    }



    public final void updateShader() {
        if (!anchorPoint.isEmpty()) {
            endPoint = startPoint == null ? anchorPoint : startPoint;

            center = ValueWrapper.plus(ValueWrapper.negate(DurationChecks.of(anchorPoint.left, anchorPoint.top)),
                    endPoint.getCenter());
            final long size = SizeFactory.of(endPoint.getWidth(), endPoint.getHeight());
            // alpha is recomputed only when the size changes. For example, a 200 by 0 box with
            // tilt π/4 gives x = 100, a diagonal of 100, an angle of 0 and cos(-π/4) ≈ 0.707, so
            // alpha ≈ 141.4 plus offset.
            if (!ConvertUtils.isSame(this.size, size)) {
                this.size = size;
                final float x = ConvertUtils.width(size) / 2;
                final float y = ConvertUtils.height(size) / 2;
                final float tiltRadians = this.tiltRadians;
                final float alpha = (float)Math.sqrt((double)((x * x) + (y * y)));
                final float angle = (float)Math.acos(x / alpha);
                final float offset = (float)Math.cos((double)(angle - tiltRadians));
                this.alpha = (alpha * offset * 2) + this.offset;
            }
        }
    }

    /**
     * Only offset and tilt are compared, so brushes built with rotations 30 and 150 are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ShimmerBrush that = (ShimmerBrush)o;
        if (offset != that.offset) return false;
        return tiltRadians == that.tiltRadians;
    }

    @Override
    public int hashCode() {
        int result = Float.floatToIntBits(offset);
        return ((result * 31) + Float.floatToIntBits(tiltRadians));
    }
}
