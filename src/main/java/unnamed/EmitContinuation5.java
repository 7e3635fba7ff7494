/*
 * Saves a suspended MappingCollector.emit call. invokeSuspend keeps the resumed result, sets the
 * top bit of label without touching its lower bits, and calls emit again with null and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitContinuation5 extends Continuation3 {
    public Object result;
    public int label;
    public final MappingCollector collector;

    public EmitContinuation5(MappingCollector collector, Continuation continuation2) {
        super(continuation2);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
