/*
 * Contract for entries that expose a title and a properties map.
 */
package unnamed;

import java.util.Map;

public interface TaggedEntry {
    Map getProperties();

    String getTitle();
}
