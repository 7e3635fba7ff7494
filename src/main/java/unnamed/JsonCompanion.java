/*
 * Returns the shared DealsBetSerializer instance as the serializer for its owning type.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class JsonCompanion {
    @NotNull
    public final KSerializer serializer() {
        return DealsBetSerializer.INSTANCE;
    }
}
