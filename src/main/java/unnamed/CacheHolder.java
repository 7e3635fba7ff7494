/*
 * Holds a single static HashMap that every user shares; it starts empty.
 */
package unnamed;

import java.util.HashMap;

public abstract class CacheHolder {
    public static final HashMap cache = new HashMap<>(0);
}
