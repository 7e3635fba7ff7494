package unnamed;

import org.jetbrains.annotations.NotNull;

public final class SerializerCompanion {

    @NotNull
    public final ElementSerializer serializer() {
        // Always returns the same serializer instance.
        return ProxyHttpPayloadSerializer.INSTANCE;
    }
}
