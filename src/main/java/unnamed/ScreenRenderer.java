/*
 * Lifecycle callback that renders for a lifecycle owner, given the event that occurred.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycle.Event;

public interface ScreenRenderer extends LifecycleCallback {
    void render(LifecycleOwner lifecycleOwner, Event event);
}
