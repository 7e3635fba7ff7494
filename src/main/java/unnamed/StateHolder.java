/*
 * Holds one StateModel, fixed at construction.
 */
package unnamed;

public final class StateHolder {
    public final StateModel state;

    public StateHolder(StateModel state) {
        this.state = state;
    }
}
