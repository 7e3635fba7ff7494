/*
 * Wraps a map of providers. Each get() call resolves every provider and returns the results in a
 * new, unmodifiable, insertion-ordered map.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ImmutableMapProvider extends AbstractMapProvider {
    public static final int INSTANCE_CHECK;

    static {
        INSTANCE_CHECK = 0;
        // Runs once when the class is initialized, which ChatComponents triggers by reading
        // INSTANCE_CHECK.
        ModuleHelpersKt.requireNonNull(Collections.emptyMap(), "instance cannot be null");
    }

    @Override
    public final Object get() {
        Map map = this.providers;
        int size = map.size();
        // sized so that all entries fit without rehashing
        int capacity = size < 3 ? size + 1
                : size < 1073741824 ? (int) (size / 0.75F + 1.0F) : Integer.MAX_VALUE;
        // For 22 entries the capacity is (int)(22 / 0.75 + 1) = 30; maps with fewer than 3 entries
        // use size + 1.
        Map map2 = new LinkedHashMap<>(capacity);
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            map2.put(entry.getKey(), ((ValueProvider) entry.getValue()).get());
        }
        return Collections.unmodifiableMap(map2);
    }

    public ImmutableMapProvider(LinkedHashMap map) {
        super(map);
    }
}
