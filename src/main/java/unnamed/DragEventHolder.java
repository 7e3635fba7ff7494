/*
 * Wraps a single Android drag event in an immutable holder object.
 */
package unnamed;

import android.view.DragEvent;

public final class DragEventHolder
{
    public final DragEvent event;
    
    public DragEventHolder(final DragEvent event) {
        this.event = event;
    }
}
