/*
 * Shared map with weakly held keys. Every access goes through a synchronized wrapper from
 * DesugarCollections.
 */
package unnamed;

import j$.util.DesugarCollections;

import java.util.Map;
import java.util.WeakHashMap;

public abstract class WeakCache {
    public static final Map SYNCHRONIZED_CACHE;

    static {
        SYNCHRONIZED_CACHE = DesugarCollections.synchronizedMap(new WeakHashMap());
    }
}
