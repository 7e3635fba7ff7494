/*
 * Continuation for SharedFlowCollector.emit. On resume it stores the result, sets the sign bit of
 * state and calls emit again with a null value and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitContinuation6 extends Continuation3 {
    public Object result;
    public int state;
    public final SharedFlowCollector collector;

    public EmitContinuation6(SharedFlowCollector sharedFlowCollector, Continuation cs) {
        super(cs);
        this.collector = sharedFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
