/*
 * Continuation frame for PagedViewModel.fetchWithBusyFlag. On resume it re-enters that call with a
 * null argument. A suspension marker passes through unchanged, and any other value comes back
 * wrapped in a ResultWrapper.
 */
package unnamed;

public final class PagedViewModelContinuation extends BaseContinuation {
    public Object result;
    public int label;
    public final PagedViewModel this$0;

    public PagedViewModelContinuation(PagedViewModel u, BaseContinuation ds) {
        super(ds);
        this$0 = u;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object fetchWithBusyFlag = this.this$0.fetchWithBusyFlag(null, this);
        return fetchWithBusyFlag == SuspendMarkers.COROUTINE_SUSPENDED ? fetchWithBusyFlag : new ResultWrapper(fetchWithBusyFlag);
    }
}
