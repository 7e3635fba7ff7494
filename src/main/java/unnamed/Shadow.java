/*
 * Immutable value that holds a shadow's packed color, packed offset and blur radius, with value
 * equality over all three fields. Color and offset are compared and hashed through their helper
 * classes, and the blur radius is compared with == and hashed through its float bits.
 */
package unnamed;

/**
 * A shadow described by its color, its offset and its blur radius.
 */
public final class Shadow {

    // opaque black, no offset, no blur
    public static final Shadow DEFAULT = new Shadow(ColorFactory.fromArgb(4278190080L), OffsetUtils.ZERO, 0.0f);

    public final long color;
    public final long offset;
    public final float blurRadius;

    public Shadow(long color, long offset, float blurRadius) {
        this.color = color;
        this.offset = offset;
        this.blurRadius = blurRadius;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Shadow)) return false;
        Shadow shadow = (Shadow) other;
        if (!ColorUtils.isEqualTo(color, shadow.color)) return false;
        if (!OffsetUtils.isEqualTo(offset, shadow.offset)) return false;
        return blurRadius == shadow.blurRadius;
    }

    @Override
    public final int hashCode() {
        // Combines the three field hashes by multiplying by 31 at each step, starting from the
        // color.
        int result = UnsignedLongs.hash(color);
        result = 31 * result + OffsetUtils.hash(offset);
        result = 31 * result + Float.floatToIntBits(blurRadius);
        return result;
    }

    @Override
    public final String toString() {
        return new StringBuilder("Shadow(color=").append(ColorUtils.toText(color))
                .append(", offset=").append(OffsetUtils.toText(offset))
                .append(", blurRadius=").append(blurRadius).append(')').toString();
    }
}
