/*
 * Declares session state queries: a state code, a count, a value map, and a reset.
 */
package unnamed;

import java.util.Map;

public interface SessionState2 {

    int getState();

    int getCount();

    Map getValues();

    void reset();
}
