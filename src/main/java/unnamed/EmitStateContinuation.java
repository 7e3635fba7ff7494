/*
 * Continuation frame for a suspended emit on StateFlowCollector. It carries a downstream collector
 * and a key across suspension, and on resume it stores the result, flags label and re-enters emit
 * with itself.
 */
package unnamed;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.NotNull;

public final class EmitStateContinuation extends Continuation3 {
    public final StateFlowCollector collector;
    public FlowCollector downstream;
    public String key;

    public Object result;
    public int label;

    public EmitStateContinuation(final StateFlowCollector collector, final Continuation<? super EmitStateContinuation> continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(@NotNull final Object result) {
        this.result = result;
        // The sign bit marks this call as a resumption of the saved frame.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
