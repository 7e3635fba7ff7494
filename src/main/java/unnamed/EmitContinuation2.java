/*
 * Continuation frame for ValueCollector.emit. On resume it stores the result, sets the sign bit of
 * label, and calls emit again with a null value and itself.
 */
package unnamed;

public final class EmitContinuation2 extends BaseContinuation {
    public ValueCollector L$0;
    public Object result;
    public int label;
    public final ValueCollector this$0;

    public EmitContinuation2(ValueCollector ut, ContinuationRef cs) {
        super(cs);
        this$0 = ut;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
