/*
 * Resumption state for SettingsStore2.updateProfitLimit: invokeSuspend stores the resumed result,
 * sets the top bit of label and calls that method again with two nulls and this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class DelegatingContinuation extends Continuation3 {
    public Object argA;
    public Object argB;
    public Object argC;
    public Object result;
    public int label;

    public DelegatingContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SettingsStore2.updateProfitLimit(null, null, this);
    }
}
