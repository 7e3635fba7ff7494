/*
 * Links a menu dialog to its menu model. It tracks Menu and Back presses so that a completed press
 * closes the menu and dismisses the dialog, and it passes other keys to the menu as shortcuts. A
 * list click runs the clicked item's action, and dismissal is reported to the presenter.
 * menuBuilder and callback are used without null checks, so they must be set before the dialog
 * delivers events.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

public final class DialogKeyHandler implements DialogInterface.OnKeyListener, DialogInterface.OnClickListener,
        DialogInterface.OnDismissListener, MenuCallback {
    public MenuListPresenter menuBuilder;
    public DialogImpl dialog;
    public SubMenuModel callback;

    @Override
    public final void onMenuClosed(MenuModel menu, boolean z) {

        // Dismisses when the whole menu tree closes or when the closed menu is this dialog's own
        // menu. A null dialog is skipped.
        if (z || menu == this.callback) {
            DialogImpl dialog = this.dialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {

        DialogKeyHandler self = this;
        MenuModel menu = self.callback;
        if (i == KeyEvent.KEYCODE_MENU || i == KeyEvent.KEYCODE_BACK) {
            // Action 0 is ACTION_DOWN. Tracking starts only on the first, unrepeated press, so a
            // held key does not restart it.
            if (keyEvent.getAction() == 0 && keyEvent.getRepeatCount() == 0) {
                Window window = self.dialog.getWindow();
                if (window != null) {
                    View decorView = window.getDecorView();
                    if (decorView != null) {
                        KeyEvent.DispatcherState keyDispatcherState = decorView.getKeyDispatcherState();
                        if (keyDispatcherState != null) {
                            keyDispatcherState.startTracking(keyEvent, this);
                            return true;
                        }
                    }
                }
            } else if (keyEvent.getAction() == 1 && !keyEvent.isCanceled()) {
                Window window2 = self.dialog.getWindow();
                if (window2 != null) {
                    View decorView2 = window2.getDecorView();
                    if (decorView2 != null) {
                        KeyEvent.DispatcherState keyDispatcherState2 = decorView2.getKeyDispatcherState();
                        if (keyDispatcherState2 != null && keyDispatcherState2.isTracking(keyEvent)) {
                            menu.close(true);
                            dialogInterface.dismiss();
                            return true;
                        }
                    }
                }
            }
        }
        // Reached for other keys, and also when any tracking step finds a null window, decor view
        // or dispatcher state.
        return menu.performShortcut(i, keyEvent, 0);
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {

        MenuListPresenter presenter = this.menuBuilder;
        // Creates the adapter lazily, so item positions resolve even if the list adapter was never
        // built before.
        if (presenter.adapter == null) {
            presenter.adapter = new MenuItemsAdapter(presenter);
        }
        MenuEntry item = presenter.adapter.getItem(i);
        this.callback.performAction(item, null, 0);
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {

        this.menuBuilder.onMenuClosed(this.callback, true);
    }

    @Override
    public final boolean onSubMenuOpened(MenuModel menu) {

        return false;
    }
}
