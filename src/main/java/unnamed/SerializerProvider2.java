/*
 * Returns the shared ProxyRequestSerializer instance whenever a KSerializer is requested.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class SerializerProvider2 {
   @NotNull
   public final KSerializer serializer() {
      return ProxyRequestSerializer.INSTANCE;
   }
}
