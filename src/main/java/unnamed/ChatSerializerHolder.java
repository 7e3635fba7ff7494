package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Gives access to the shared chat serializer singleton.
 */
public final class ChatSerializerHolder {
    @NotNull
    public final ElementSerializer serializer() {
        return ChatSerializer.INSTANCE;
    }
}
