/*
 * Saves a suspended ArrayFlowCollector.collect call together with an argument array, index, step
 * and ColorValue state. invokeSuspend stores the resumed result, sets the top bit of label and
 * calls collect again with null and itself.
 */
package unnamed;

public final class StateMachineContinuation extends Continuation3 {
    public Object[] args;
    public int index;
    public int step;
    public ColorValue state;
    public Object result;
    public int label;
    public final ArrayFlowCollector requester;

    public StateMachineContinuation(ArrayFlowCollector collector, Continuation3 continuation3) {
        super(continuation3);
        this.requester = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return requester.collect(null, this);
    }
}
