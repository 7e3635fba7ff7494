/*
 * Holds the suspended state of PushRegistrar.internalRegisterForPush.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.NotNull;

public final class InternalRegisterContinuation extends Continuation3 {

   Object L$0;
   int label;
   Object result;
   final PushRegistrar this$0;

   public InternalRegisterContinuation(PushRegistrar pushRegistrar, Continuation<? super InternalRegisterContinuation> continuation) {
      super(continuation);
      this.this$0 = pushRegistrar;
   }

   @Override
   public final Object invokeSuspend(@NotNull Object result) {
      this.result = result;
      // Marking the sign bit of label before re-entering tells internalRegisterForPush that it is
      // resuming from this continuation.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.internalRegisterForPush(null, this);
   }
}
