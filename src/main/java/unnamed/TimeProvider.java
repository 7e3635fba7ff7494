package unnamed;

/**
 * Source of the current time, so the clock can be swapped out.
 */
public interface TimeProvider {

    /**
     * Get the current time in milliseconds since the epoch.
     *
     * @return the current time in milliseconds since the epoch
     */
    long getCurrentTimeMillis();
}
