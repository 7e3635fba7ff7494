/*
 * Holder whose serializer() returns the shared GeneratedSerializer.INSTANCE on every call.
 */
package unnamed;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class SerializableCompanion {

    @NotNull
    public final KSerializer serializer() {
        return GeneratedSerializer.INSTANCE;
    }
}
