/*
 * Stateless singleton command body. Every instance is equal, hashes to one fixed constant and
 * prints the same name. Its serializer is created once, on first use.
 */
package unnamed;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.KSerializer;
import kotlin.Lazy;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class GetDealsActivePayload extends CommandBody {
    @NotNull
    public static final GetDealsActivePayload INSTANCE = new GetDealsActivePayload();
    /**
     * In PUBLICATION mode, concurrent first calls may each run the provider, but all callers get
     * the one value that is published.
     */
    private static final Lazy cachedSerializer = LazyFactory.lazyWithMode(kotlin.LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(24));

    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) cachedSerializer.getValue();
    }

    @Override
    public final String toString() {
        return "GetDealsActivePayload";
    }

    @Override
    public final int hashCode() {
        return 326687218;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any GetDealsActivePayload equals this one, which is consistent with the constant
        // hashCode.
        if (!(other instanceof GetDealsActivePayload)) {
            return false;
        }

        return true;
    }
}
