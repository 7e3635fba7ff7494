/*
 * Saves a suspended FlowEmitter.emit call. invokeSuspend stores the resumed result, sets the top
 * bit of label while leaving its lower bits unchanged, and calls emit again with a null value and
 * itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class CollectContinuation3 extends Continuation3 {
    public Object result;
    public int label;
    public final FlowEmitter emitter;

    public CollectContinuation3(FlowEmitter emitter, Continuation continuation2) {
        super(continuation2);
        this.emitter = emitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return emitter.emit(null, this);
    }
}
