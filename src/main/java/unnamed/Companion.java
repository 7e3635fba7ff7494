/*
 * Supplies the single shared element serializer instance used for kotlinx serialization.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class Companion
{
    @NotNull
    public final KSerializer serializer() {
        return ElementSerializerInstance.INSTANCE;
    }
}
