/*
 * Continuation state for StateLoader.load. On resume it stores the result, sets the sign bit of
 * flags and calls load again with itself, so the loader continues from this object.
 */
package unnamed;

public final class ContinuationForB extends Continuation3 {
    public StateLoader flow;
    public Object value;
    public int flags;
    public final StateLoader owner;

    public ContinuationForB(StateLoader stateLoader, Continuation3 continuation3) {
        super(continuation3);
        this.owner = stateLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.load(this);
    }
}
