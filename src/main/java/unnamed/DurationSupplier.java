/*
 * Adapts a ModifierHolder to DurationSource. Each getDuration call asks the holder afresh for the
 * duration matching the stored flag.
 */
package unnamed;

public final class DurationSupplier implements DurationSource {
    public final ModifierHolder source;
    public final boolean flag;

    public DurationSupplier(ModifierHolder source, boolean flag) {
        this.source = source;
        this.flag = flag;
    }

    @Override
    public final long getDuration() {
        return this.source.durationFor(this.flag);
    }
}
