/*
 * Continuation for BlockingCalls.call: on resume it stores the incoming result, sets the top bit
 * of label while keeping its lower bits, and calls call again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class BlockingContinuation extends Continuation3 {
    public BlockingTask L$0;
    public Object result;
    public int label;

    public BlockingContinuation(Continuation continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return BlockingCalls.call(null, this);
    }
}
