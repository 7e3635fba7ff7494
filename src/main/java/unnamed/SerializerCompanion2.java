/*
 * Returns the SerializerObject singleton from serializer on every call.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class SerializerCompanion2 {
   @NotNull
   public final KSerializer serializer() {
      return SerializerObject.INSTANCE;
   }
}
