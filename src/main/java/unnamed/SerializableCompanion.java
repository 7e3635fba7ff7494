package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Returns the generated serializer singleton.
 */
public final class SerializableCompanion {

    @NotNull
    public final ElementSerializer serializer() {
        return GeneratedSerializer.INSTANCE;
    }
}
