/*
 * Continuation for the collector's emit: on resume it keeps the result, sets label's top bit and
 * re-enters emit with this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class CollectContinuation extends Continuation3 {
    public final FlowOperator collector;
    public Object result;
    public int label;

    public CollectContinuation(FlowOperator flowOperator, Continuation continuation2) {
        super(continuation2);
        this.collector = flowOperator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
