/*
 * Hands out the shared ChatSerializer.INSTANCE as a kotlinx KSerializer through serializer().
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class ChatSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return ChatSerializer.INSTANCE;
    }
}
