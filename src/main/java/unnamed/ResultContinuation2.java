/*
 * Resumes a suspended channel read. It stores the resumed value, sets the label's sign bit, and
 * re-enters read with itself as the continuation.
 */
package unnamed;

public final class ResultContinuation2 extends ContinuationBase {
   public Object result;
   public int label;
   public final Channel owner;

   public ResultContinuation2(Channel channel, ContinuationBase continuation) {
      super(continuation);
      this.owner = channel;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      this.label |= Integer.MIN_VALUE;
      value = this.owner.read(null, 0, 0L, this);
      // The suspension marker is passed through, and any other value is wrapped in a ReadOutcome.
      return value == CoroutineMarkers.COROUTINE_SUSPENDED ? value : new ReadOutcome(value);
   }
}
