/*
 * Continuation frame for ActionBridge.fetchAndEmit. On resume it stores the result, sets the sign
 * bit of label, and re-enters fetchAndEmit with itself.
 */
package unnamed;

public final class ActionBridgeContinuation extends BaseContinuation {
    public ActionBridge L$0;
    public Object result;
    public int label;
    public final ActionBridge this$0;

    public ActionBridgeContinuation(ActionBridge v, BaseContinuation ds) {
        this$0 = v;
        super(ds);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchAndEmit(this);
    }
}
