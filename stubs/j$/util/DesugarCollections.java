// Stand-in for the Android desugaring runtime's j$.util.DesugarCollections, which the build tools
// write into an app as they compile it and which no registry serves under that package; on the
// JVM the platform's Collections does the work.
package j$.util;

import java.util.Collections;
import java.util.Map;

public final class DesugarCollections {
    private DesugarCollections() {
    }

    public static <K, V> Map<K, V> synchronizedMap(Map<K, V> map) {
        return Collections.synchronizedMap(map);
    }
}
