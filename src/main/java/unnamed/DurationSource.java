/*
 * Implements DurationOps with fixed results that ignore every argument: both read calls return a
 * new DurationBox holding DurationBox.ZERO, and the other two return ValueWrapper.ZERO.
 */
package unnamed;

public final class DurationSource implements DurationOps {
    @Override
    public final Object readInitial(long value, CoroutineStep step) {
        long zero = DurationBox.ZERO;
        return new DurationBox(zero);
    }

    @Override
    public final Object readWindow(long period, long size, CoroutineStep step) {
        long zero = DurationBox.ZERO;
        return new DurationBox(zero);
    }

    @Override
    public final long readLive(int mode, long value) {
        return ValueWrapper.ZERO;
    }

    @Override
    public final long scheduleOn(long first, long second, int mode) {
        return ValueWrapper.ZERO;
    }
}
