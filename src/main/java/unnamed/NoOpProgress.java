/*
 * A progress tracker that ignores updates and resets and always reports a size of zero.
 */
package unnamed;

public final class NoOpProgress implements ProgressTracker {
    @Override
    public final void update(int i, long j) {
    }

    @Override
    public final void reset() {
    }

    @Override
    public final int size() {
        return 0;
    }
}
