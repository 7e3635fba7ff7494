package unnamed;

import org.jetbrains.annotations.NotNull;

public final class Companion
{
    @NotNull
    public final ElementSerializer serializer() {
        return ElementSerializerInstance.INSTANCE;
    }
}
