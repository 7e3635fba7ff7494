/*
 * Resumption object for ComposeViewRef.process: invokeSuspend stores the incoming result, sets the
 * sign bit of label and hands itself back to the owner's process.
 */
package unnamed;

public final class ContinuationWithOwner extends Continuation3 {
   public final ComposeViewRef owner;
   public Object result;
   public int label;
   public ComposeViewRef spilledOwner;

   public ContinuationWithOwner(ComposeViewRef owner, Continuation3 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.process(this);
   }
}
