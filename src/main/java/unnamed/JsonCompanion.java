package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Returns the fixed serializer for this type.
 */
public final class JsonCompanion {
    @NotNull
    public final ElementSerializer serializer() {
        return DealsBetSerializer.INSTANCE;
    }
}
