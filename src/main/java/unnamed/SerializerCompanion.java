/*
 * Returns the shared ProxyHttpPayloadSerializer instance, typed as a KSerializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class SerializerCompanion {

    @NotNull
    public final KSerializer serializer() {
        return ProxyHttpPayloadSerializer.INSTANCE;
    }
}
