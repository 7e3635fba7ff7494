/*
 * Returns whatever ValueHolder was assigned to its public holder field, which is null until set.
 */
package unnamed;

public final class HolderProvider implements HolderSource {

    public ValueHolder holder;

    @Override
    public final ValueHolder getHolder() {
        return this.holder;
    }
}
