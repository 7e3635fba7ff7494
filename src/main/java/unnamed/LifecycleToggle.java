/*
 * Holds an active flag for a DataObserver against a lifecycle object of type c, with version
 * starting at -1. setActive reports each real change of state to that object as +1 or -1 and, when
 * switching on, also passes itself to it. Subclasses must say whether they are ready and may
 * override the change and event hooks.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public abstract class LifecycleToggle {

    public boolean active;
    public final androidx.lifecycle.c lifecycle;
    public final DataObserver observer;
    public int version;

    public LifecycleToggle(androidx.lifecycle.c lifecycle, DataObserver observer) {
        this.lifecycle = lifecycle;
        this.version = -1;
        this.observer = observer;
    }

    public final void setActive(boolean active) {
        // Repeated calls with the same value return early, so b receives exactly one +1 or -1 per
        // change; d is called only after switching to active.
        if (active == this.active) {
            return;
        }
        this.active = active;
        int i = active ? 1 : -1;
        androidx.lifecycle.c lifecycle = this.lifecycle;
        lifecycle.b(i);
        if (this.active) {
            lifecycle.d(this);
        }
    }

    public void onChanged() {}

    public abstract boolean isReady();

    public boolean onEvent(LifecycleOwner lifecycleSource) {
        return false;
    }
}
