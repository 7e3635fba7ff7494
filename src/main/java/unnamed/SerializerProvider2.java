package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Always returns the same shared serializer instance.
 */
public final class SerializerProvider2 {
   @NotNull
   public final ElementSerializer serializer() {
      return ProxyRequestSerializer.INSTANCE;
   }
}
