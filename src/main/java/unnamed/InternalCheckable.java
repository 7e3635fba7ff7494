/*
 * A Checkable that also exposes an id and accepts an internal check-change listener.
 */
package unnamed;

import android.widget.Checkable;

public interface InternalCheckable extends Checkable {
    int getId();

    void setInternalOnCheckedChangeListener(InternalCheckedChangeListener listener);
}
