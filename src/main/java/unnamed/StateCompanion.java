package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Returns the fixed serializer for this type.
 */
public final class StateCompanion {
    @NotNull
    public final ElementSerializer serializer() {
        return LocalDateTimeSerializer.instance;
    }
}
