/*
 * serializer returns the ElementSerializerImpl singleton as a KSerializer on every call.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class Serializers {
    @NotNull
    public final KSerializer serializer() {
        return ElementSerializerImpl.INSTANCE;
    }
}
