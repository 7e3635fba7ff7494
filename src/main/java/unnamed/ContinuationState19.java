/*
 * Resumption object for a suspended emit on a FlowCollector2: on resume it records the result,
 * sets the sign bit of label and calls emit again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ContinuationState19 extends Continuation3 {
   public final FlowCollector2 collector;
   public Object result;
   public int label;

   public ContinuationState19(FlowCollector2 collector, Continuation completion) {
      super(completion);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.collector.emit(null, this);
   }
}
