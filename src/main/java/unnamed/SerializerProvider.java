package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Provides the generated serializer singleton.
 */
public final class SerializerProvider {

    @NotNull
    public final ElementSerializer serializer() {
        return GeneratedProviderSerializer.INSTANCE;
    }
}
