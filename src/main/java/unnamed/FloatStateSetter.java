/*
 * Adapts a two-argument function call into a write of its first argument into a mutable state
 * holder, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FloatStateSetter implements Function2 {
   public final int kind;
   public final MutableValue state;

   public FloatStateSetter(MutableValue state, int kind) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      MutableValue state = this.state;
      int kind = this.kind;
      // Both arguments are cast to Float, so an argument of any other type throws
      // ClassCastException.
      float value = (Float) first;
      value = (Float) second;
      // Both kinds take the same path: the first argument, still boxed, is stored in the state.
      switch (kind) {
         case 0:
            value = StateConstants.DEFAULT_VALUE;
            state.setValue(first);
            return Unit.INSTANCE;
         default:
            value = StateConstants.DEFAULT_VALUE;
            state.setValue(first);
            return Unit.INSTANCE;
      }
   }
}
