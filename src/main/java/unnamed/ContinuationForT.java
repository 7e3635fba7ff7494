/*
 * Continuation that, on resume, saves the value, sets the sign bit of flags and calls
 * AppUtils.dispatchAndAwait with a null first argument and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ContinuationForT extends Continuation3 {
    public OperationOwner owner;
    public Object value;
    public int flags;

    public ContinuationForT(Continuation cs) {
        super(cs);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        this.flags |= Integer.MIN_VALUE;
        return AppUtils.dispatchAndAwait(null, this);
    }
}
