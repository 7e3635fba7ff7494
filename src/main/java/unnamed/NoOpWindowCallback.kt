/*
 * Implements every Window.Callback method so that it does nothing. Void callbacks have empty
 * bodies, boolean callbacks return false, and view and action-mode factories return null.
 * Installed on a window, it handles no input and creates no menus, panels or action modes.
 */
package unnamed

import android.view.ActionMode
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.SearchEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent

class NoOpWindowCallback : Window.Callback {
    override fun onActionModeFinished(mode: ActionMode?) {
    }

    override fun onActionModeStarted(mode: ActionMode?) {
    }

    override fun onAttachedToWindow() {
    }

    override fun onContentChanged() {
    }

    /**
     * Returning false from onCreatePanelMenu, and from onPreparePanel below, means the framework
     * does not show the panel.
     */
    override fun onCreatePanelMenu(
        featureId: Int,
        menu: Menu
    ): Boolean {
        return false
    }

    override fun onCreatePanelView(
        featureId: Int
    ): View? {
        return null
    }

    override fun onDetachedFromWindow() {
    }

    /**
     * false reports the menu item as not handled, and onMenuOpened below likewise refuses to let
     * the menu open.
     */
    override fun onMenuItemSelected(
        featureId: Int,
        item: MenuItem
    ): Boolean {
        return false
    }

    override fun onMenuOpened(
        featureId: Int,
        menu: Menu
    ): Boolean {
        return false
    }

    override fun onPanelClosed(
        featureId: Int,
        menu: Menu
    ) {
    }

    override fun onPreparePanel(
        featureId: Int,
        view: View?,
        menu: Menu
    ): Boolean {
        return false
    }

    /**
     * Both search overloads return false, which tells the caller that no search was started.
     */
    override fun onSearchRequested(): Boolean {
        return false
    }

    override fun onSearchRequested(
        searchEvent: SearchEvent?
    ): Boolean {
        return false
    }

    override fun onWindowAttributesChanged(attrs: WindowManager.LayoutParams?) {
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
    }

    /**
     * Both action-mode overloads return null, so no action mode is supplied by this callback.
     */
    override fun onWindowStartingActionMode(
        callback: ActionMode.Callback?
    ): ActionMode? {
        return null
    }

    override fun onWindowStartingActionMode(callback: ActionMode.Callback?, type: Int): ActionMode? {
        return null
    }

    /**
     * Every dispatch method returns false, which reports the event as not consumed, so keys,
     * touches, trackball, generic motion and accessibility events are all left unhandled here.
     */
    override fun dispatchGenericMotionEvent(event: MotionEvent?): Boolean {
        return false
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        return false
    }

    override fun dispatchKeyShortcutEvent(event: KeyEvent?): Boolean {
        return false
    }

    override fun dispatchPopulateAccessibilityEvent(event: AccessibilityEvent?): Boolean {
        return false
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        return false
    }

    override fun dispatchTrackballEvent(event: MotionEvent?): Boolean {
        return false
    }
}
