/*
 * Saves a suspended PageLoader.load call. invokeSuspend stores the resumed value, sets the top bit
 * of label and calls load again, passing itself.
 */
package unnamed;

public final class PagingContinuation extends Continuation3 {
    public PageLoader source;
    public Object value;
    public int label;
    public final PageLoader pager;

    public PagingContinuation(PageLoader loader, Continuation3 continuation3) {
        super(continuation3);
        this.pager = loader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return pager.load(this);
    }
}
