/*
 * Resumes a suspended repository load. It records the resumed value, sets the label's high bit,
 * and re-enters load with itself as the continuation.
 */
package unnamed;

public final class FlowContinuation extends ContinuationBase {
   public Object result;
   public int label;
   public final ConfigRepository flow;

   public FlowContinuation(ConfigRepository repository, ContinuationBase continuation) {
      super(continuation);
      this.flow = repository;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      this.label |= -2147483648;
      value = this.flow.load(null, this);
      // The suspension marker is passed through unchanged, and any other value is wrapped in a
      // ResultHolder.
      return value == CoroutineMarkers.COROUTINE_SUSPENDED ? value : new ResultHolder<>(value);
   }
}
