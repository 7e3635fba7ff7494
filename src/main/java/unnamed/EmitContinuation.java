/*
 * Continuation frame for a suspended emit call on SharedFlowCollector. On resume it saves the
 * result, flags label, and calls emit again with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.NotNull;

public final class EmitContinuation extends Continuation3 {
    public final SharedFlowCollector collector;

    public Object result;
    public int label;

    public Object value;
    public Object flowCollector;

    public EmitContinuation(final SharedFlowCollector collector, final Continuation<? super EmitContinuation> continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(@NotNull final Object result) {
        this.result = result;
        // Setting the sign bit tells emit that this call resumes an earlier suspension rather than
        // starting a new one.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
