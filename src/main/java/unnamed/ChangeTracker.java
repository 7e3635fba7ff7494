/*
 * Contract for a named key set: bulk add, remove and retain with HashSets, plus reads of the
 * added, removed, pending and snapshot key sets.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public interface ChangeTracker {
    Set getAddedKeys();

    String getName();

    void removeAll(HashSet hashSet);

    Set getPendingKeys();

    void addAll(HashSet hashSet);

    void setName(String str);

    void retainAll(HashSet hashSet);

    void removeKeys(HashSet hashSet);

    Set getRemovedKeys();

    Set getSnapshot();
}
