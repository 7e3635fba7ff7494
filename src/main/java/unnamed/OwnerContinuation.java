/*
 * Resumption object for OwnerRunner.execute: it records the incoming result, sets the sign bit of
 * label and calls execute again with null arguments and itself.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class OwnerContinuation extends Continuation3 {
   public Object spilledValue;
   public Object result;
   public Throwable spilledError;
   public int label;
   public final OwnerRunner runner;

   public OwnerContinuation(OwnerRunner runner, Continuation3 completion) {
      super(completion);
      this.runner = runner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.runner.execute(null, null, this);
      // A suspension marker passes through untouched; any other outcome is wrapped in Result.
      return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new Result(outcome);
   }
}
