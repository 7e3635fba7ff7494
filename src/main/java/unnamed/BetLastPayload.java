/*
 * Single shared payload object whose serializer is built lazily once and then reused, with
 * equality, hash and text that depend only on the type.
 */
package unnamed;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.KSerializer;
import kotlin.Lazy;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class BetLastPayload extends RobotPayloadBase {
   @NotNull
   public static final BetLastPayload INSTANCE = new BetLastPayload();
   /**
    * PUBLICATION mode lets concurrent first calls each build a serializer, but only one result is
    * kept and returned afterwards.
    */
   private static final Lazy $cachedSerializer$delegate = LazyFactory.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new SerializerSupplier(23));

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      }
      if(!(other instanceof BetLastPayload)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      return 24965772;
   }

   @NotNull
   public final KSerializer serializer() {
      return (KSerializer) $cachedSerializer$delegate.getValue();
   }

   @Override
   public final String toString() {
      return "BetLastPayload";
   }
}
