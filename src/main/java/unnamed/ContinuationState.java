/*
 * Holds the state of a suspended call to AmountProcessor.process; on resume it stores the result,
 * sets the sign bit of label, and re-enters process with this object.
 */
package unnamed;

public final class ContinuationState extends Continuation3 {
    public CurrencyAmounts stage;
    public Object result;
    public final AmountProcessor owner;
    public int label;

    public ContinuationState(AmountProcessor processor, Continuation3 continuation) {
        super(continuation);
        owner = processor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.process(this);
    }
}
