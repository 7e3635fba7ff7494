/*
 * Holds the suspended state of SharedFlowCollector.emit between resumptions.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class CollectContinuation2 extends Continuation3 {

   public Object result;
   public int label;
   public final SharedFlowCollector collector;

   public CollectContinuation2(SharedFlowCollector collector, Continuation continuation) {
      super(continuation);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit on label tells emit that this is a resume, so on re-entry it takes this
      // object as its own continuation.
      this.label |= Integer.MIN_VALUE;
      return this.collector.emit(null, this);
   }
}
