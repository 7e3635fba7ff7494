/*
 * Immutable triple of an item key, its value and an integer position, with no behaviour.
 */
package unnamed;

public final class ResolvedItem {
    public final ItemKey first;
    public final ItemValue second;
    public final int position;

    public ResolvedItem(ItemKey itemKey, ItemValue itemValue, int i) {
        this.first = itemKey;
        this.second = itemValue;
        this.position = i;
    }
}
