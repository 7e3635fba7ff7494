package unnamed;

/**
 * Wraps a long value.
 */
public final class DurationValue implements ValueElement {
    public final long value;

    public DurationValue(final long value) {
        this.value = value;
    }

    @Override
    public final boolean equals(final Object o) {
        return o instanceof DurationValue && ConvertUtils.equalsValue(this.value, ((DurationValue) o).value);
    }

    @Override
    public final int hashCode() {
        final int defaultValue = ConvertUtils.defaultValue;
        // The long is folded into an int by XORing its high and low halves, so equal values
        // hash alike.
        return (int) (this.value ^ this.value >>> 32);
    }
}
