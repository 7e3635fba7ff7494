/*
 * Contract for a named source that exposes a map of properties.
 */
package unnamed;

import java.util.Map;

public interface ConfigSource {
    Map getProperties();

    String getSourceName();
}
