/*
 * Contract for a source of entries that loads them from an EntrySource, may fail with
 * LoadException, and exposes them as a list.
 */
package unnamed;

import java.util.List;

public interface ListProvider {
    List getEntries();

    void load(EntrySource entrySource) throws LoadException;
}
