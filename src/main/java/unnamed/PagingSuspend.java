/*
 * Holds the state of a suspended call to PagedLoader.resumePaging; on resume it stores the result,
 * sets the sign bit of label, and re-enters resumePaging.
 */
package unnamed;

public final class PagingSuspend extends Continuation3 {
    public ClientSession state;
    public Object result;
    public final PagedLoader owner;
    public int label;

    public PagingSuspend(PagedLoader loader, Continuation3 continuation) {
        super(continuation);
        this.owner = loader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resumePaging(this);
    }
}
