/*
 * Resumes a suspended CompletableFactory.execute call by storing the resumed value, setting the
 * label's high bit, and re-entering execute with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import java.util.Map;

public final class StateContinuation extends ContinuationBase {

    public Object result;
    public int label;
    /**
     * These fields are never set in this class; only execute can read or write them.
     */
    public ClientSession scope;
    public ParsedUrl stateHolder;
    public Object previousResult;
    public Map parameters;

    public StateContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return CompletableFactory.execute(null, null, null, this);
    }
}
