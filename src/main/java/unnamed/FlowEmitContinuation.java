/*
 * Continuation that stores the resumed result, sets label's top bit and calls the owning
 * operator's emit again.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class FlowEmitContinuation extends Continuation3 {
    public Object result;
    public int label;
    public final FlowOperator this$0;

    public FlowEmitContinuation(FlowOperator flowOperator, Continuation continuation2) {
        super(continuation2);
        this.this$0 = flowOperator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
