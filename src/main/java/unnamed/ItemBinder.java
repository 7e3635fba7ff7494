/*
 * Contract for an indexed item source that can give the item count, look up an item by index or an
 * index by item, give a type per index, and compose the item at a position.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public interface ItemBinder {
    int getItemCount();

    int indexOf(Object obj);

    void bindItem(int i, Object obj, Composer composer, int i2);

    Object getItem(int i);

    Object getItemType(int i);
}
