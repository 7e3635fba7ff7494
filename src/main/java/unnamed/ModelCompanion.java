package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Returns the fixed serializer for this type.
 */
public final class ModelCompanion {
    @NotNull
    public final ElementSerializer serializer() {
        return ModelSerializer.INSTANCE;
    }
}
