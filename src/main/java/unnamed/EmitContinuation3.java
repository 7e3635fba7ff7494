/*
 * Holds the suspended state of FlowTransform3.emit between resumptions.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitContinuation3 extends Continuation3 {

   public Object result;
   public int label;
   public final FlowTransform3 collector;

   public EmitContinuation3(FlowTransform3 collector, Continuation continuation) {
      super(continuation);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit on label tells emit that this is a resume, so on re-entry it uses this object
      // and does not make a new continuation.
      this.label |= Integer.MIN_VALUE;
      return this.collector.emit(null, this);
   }
}
