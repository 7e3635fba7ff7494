/*
 * Holds the suspended state of InAppMessageManager.queueMessageForDisplay between resumptions.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.NotNull;

public final class QueueMessageContinuation extends Continuation3 {

   Object L$0;
   Object L$1;
   Object L$2;
   int label;
   Object result;
   final InAppMessageManager this$0;

   public QueueMessageContinuation(InAppMessageManager manager, Continuation<? super QueueMessageContinuation> continuation) {
      super(continuation);
      this.this$0 = manager;
   }

   @Override
   public final Object invokeSuspend(@NotNull Object result) {
      this.result = result;
      // The sign bit on label tells queueMessageForDisplay that this is a resume, so on re-entry
      // it uses these saved slots and does not start over.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.queueMessageForDisplay(null, this);
   }
}
