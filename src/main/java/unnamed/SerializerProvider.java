/*
 * serializer() returns the single shared GeneratedProviderSerializer instance on every call.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class SerializerProvider {

    @NotNull
    public final KSerializer serializer() {
        return GeneratedProviderSerializer.INSTANCE;
    }
}
