/*
 * Sets target's flagged field while holding the target's monitor, then calls notifyChanged after
 * releasing it.
 */
package unnamed;

public final class FlagSetter {
    public final ConfigFetcher target;

    public FlagSetter(ConfigFetcher target) {
        this.target = target;
    }

    public final void setFlagAndNotify() {
        ConfigFetcher lock = target;
        synchronized (lock) {
            target.flagged = true;
        }
        target.notifyChanged();
    }
}
