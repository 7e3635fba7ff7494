/*
 * Builds a list of item indices. It first lists pinned items that fall outside the beyond-bounds
 * interval range, then every index inside that range. The range runs from the smallest interval
 * start to the largest interval end, capped at the last item.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

public abstract class VectorIndexing {
    public static final List collectMatchingIndices(ItemBinder itemBinder, PinnedItems pinnedItems, BeyondBoundsInfo boundsInfo) {
        // With no intervals and no pinned entries, the shared empty list is returned and no list
        // is allocated.
        if (!boundsInfo.vector.isNotEmpty() && pinnedItems.entries.isEmpty()) {
            return EmptyList.INSTANCE;
        }
        ArrayList list = new ArrayList<>();
        ObjectVector vector = boundsInfo.vector;
        boolean notEmpty = vector.isNotEmpty();
        int i = 0;
        IntProgression range;
        if (notEmpty) {
            Object companion = IntRange.Companion;
            if (vector.isEmpty()) {
                throw new NoSuchElementException("MutableVector is empty.");
            }
            Object[] data = vector.data;
            // minIndex ends as the smallest start over all intervals and maxIndex as the largest
            // end; for example, intervals [3,7] and [5,12] give 3 and 12.
            int minIndex = ((IndexInterval) data[0]).start;
            int size = vector.size;
            if (size > 0) {
                int j = 0;
                do {
                    int start = ((IndexInterval) data[j]).start;
                    if (start < minIndex) {
                        minIndex = start;
                    }
                } while (++j < size);
            }
            if (minIndex < 0) {
                throw new IllegalArgumentException("negative minIndex");
            }
            if (vector.isEmpty()) {
                throw new NoSuchElementException("MutableVector is empty.");
            }
            Object[] endData = vector.data;
            int maxIndex = ((IndexInterval) endData[0]).end;
            int endSize = vector.size;
            if (endSize > 0) {
                int j = 0;
                do {
                    int end = ((IndexInterval) endData[j]).end;
                    if (end > maxIndex) {
                        maxIndex = end;
                    }
                } while (++j < endSize);
            }
            // The end is capped at itemCount - 1, so with 10 items the example range becomes 3..9.
            // If itemCount - 1 is below minIndex, the range is empty.
            int lastIndex = Math.min(maxIndex, itemBinder.getItemCount() - 1);
            range = new IntRange(minIndex, lastIndex, 1);
        } else {
            IntRange.Companion.getClass();
            range = IntRange.EMPTY;
        }
        int entryCount = pinnedItems.entries.size();
        for (; i < entryCount; i++) {
            PinnedEntry entry = (PinnedEntry) pinnedItems.get(i);
            Object key = entry.key;
            // Each pinned entry's index is looked up by key, starting from its remembered index.
            // It is kept only when it lies outside the range and within 0..itemCount - 1, so no
            // index is listed both as pinned and from the range.
            int index = IndexLookup.findIndex(entry.selector.currentIndex(), itemBinder, key);
            int first = range.first;
            // Pinned items outside the beyond-bounds range are added separately.
            if ((index > range.last || first > index) && index >= 0 && index < itemBinder.getItemCount()) {
                list.add(Integer.valueOf(index));
            }
        }
        // Range indices are appended last in ascending order; an empty range adds none.
        int next = range.first;
        int last = range.last;
        if (next <= last) {
            while (true) {
                list.add(Integer.valueOf(next));
                if (next == last) {
                    return list;
                }
                next++;
            }
        }
        return list;
    }
}
