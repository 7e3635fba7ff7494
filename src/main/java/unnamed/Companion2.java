/*
 * Supplies the entry serializer by returning the shared EntryCodec instance.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class Companion2 {
    @NotNull
    public final SerialCodec serializer() {
        return EntryCodec.INSTANCE;
    }
}
