/*
 * Two separate shared instances, both built with length 29, which is passed unchanged to
 * SizedBase.
 */
package unnamed;

public final class FixedLengthSpec extends SizedBase {

    public static final FixedLengthSpec primary;
    public static final FixedLengthSpec secondary;

    static {
        primary = new FixedLengthSpec(29);
        secondary = new FixedLengthSpec(29);
    }

    public FixedLengthSpec(final int length) {
        super(length);
    }
}
