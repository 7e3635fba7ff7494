/*
 * Returns the shared PlatformUserAccountSerializer instance on every call to serializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class PayloadSerializerCompanion {
   @NotNull
   public final KSerializer serializer() {
      return PlatformUserAccountSerializer.instance;
   }
}
