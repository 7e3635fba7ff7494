package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Pairs a key function with a value provider. The type it reports is always the shared
 * NodeScope.DEFAULT_TYPE, not derived from the key.
 */
public final class KeyedTypeEntry implements TypedKey {
    public final Function1 key;
    public final ValueProvider provider;

    public KeyedTypeEntry(Function1 key, ValueProvider provider) {
        this.key = key;
        this.provider = provider;
    }

    @Override
    public final Function1 getKey() {
        return this.key;
    }

    @Override
    public final Function1 getType() {
        return NodeScope.DEFAULT_TYPE;
    }
}
