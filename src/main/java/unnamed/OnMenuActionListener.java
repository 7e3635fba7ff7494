/*
 * Callbacks for an action menu: its dismissal and the selection of an item.
 */
package unnamed;

import android.view.MenuItem;

public interface OnMenuActionListener
{

	void onMenuDismissed(ActionMenu menu);

	boolean onMenuItemSelected(ActionMenu menu, MenuItem item);
	
}
