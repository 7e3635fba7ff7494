/*
 * A continuation that, when resumed, stores the result and calls collector.emit again with a null
 * value and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitContinuation4 extends Continuation3 {
    public final EmittingCollector collector;

    public int label;
    public Object result;

    public EmitContinuation4(EmittingCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object x) {
        result = x;
        // Integer.MIN_VALUE sets only the sign bit and leaves the lower bits of label as they
        // were.
        label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
