/*
 * Holds the state of a suspended call to ProfitLossLimits.updateNewProfitLimit; on resume it
 * records the result, sets the sign bit of label, and calls that method again with null and this
 * object.
 */
package unnamed;

public final class MutableContinuation extends Continuation3 {
    public Object firstArg;
    public Object secondArg;
    public Object result;
    public final ProfitLossLimits owner;
    public int label;

    public MutableContinuation(ProfitLossLimits limits, Continuation3 continuation) {
        super(continuation);
        owner = limits;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.updateNewProfitLimit(null, this);
    }
}
