/*
 * Holds the AndroidComposeView, the ActionMode (null until assigned), an EventBuilder wrapping a
 * ToolbarCallback bound back to this holder, and a state that starts at 2.
 */
package unnamed;

import android.view.ActionMode;

import androidx.compose.ui.platform.AndroidComposeView;

public final class TextActionModeHolder implements ToolbarController {

    public ActionMode actionMode;
    public final AndroidComposeView view;
    public final EventBuilder lazyHandler;
    public int state;

    public TextActionModeHolder(AndroidComposeView androidComposeView) {
        this.view = androidComposeView;
        this.lazyHandler = new EventBuilder(new ToolbarCallback(this, 6));
        this.state = 2;
    }
}
