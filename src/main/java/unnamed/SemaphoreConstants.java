/*
 * Tuning values and sentinel markers for the coroutine semaphore, plus a factory that creates a
 * semaphore with a given number of permits.
 */
package unnamed;

public abstract class SemaphoreConstants {
    public static final SymbolMarker CANCELLED;
    public static final SymbolMarker PERMIT;
    public static final int SEGMENT_SIZE;
    public static final SymbolMarker TAKEN;
    public static final int MAX_SPIN_CYCLES;
    public static final SymbolMarker BROKEN;

    static {
        // Spin count and segment size are read through getSystemInt using the named
        // kotlinx.coroutines properties.
        MAX_SPIN_CYCLES = CommonUtils.getSystemInt(100, 0, 0, 12, "kotlinx.coroutines.semaphore.maxSpinCycles");
        // The markers are distinct objects, told apart by reference, that tag the state of
        // semaphore cells.
        final SymbolMarker u = new SymbolMarker("PERMIT", 3);
        PERMIT = u;
        TAKEN = new SymbolMarker("TAKEN", 3);
        BROKEN = new SymbolMarker("BROKEN", 3);
        CANCELLED = new SymbolMarker("CANCELLED", 3);
        SEGMENT_SIZE = CommonUtils.getSystemInt(16, 0, 0, 12, "kotlinx.coroutines.semaphore.segmentSize");
    }

    public static SemaphoreImpl newSemaphore(int permits) {
        // The second argument, 0, is passed through to SemaphoreImpl with the requested permits.
        return new SemaphoreImpl(permits, 0);
    }
}
