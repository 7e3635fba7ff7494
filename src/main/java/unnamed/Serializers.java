package unnamed;

import org.jetbrains.annotations.NotNull;

public final class Serializers {
    @NotNull
    public final ElementSerializer serializer() {
        return ElementSerializerImpl.INSTANCE;
    }
}
