/*
 * A suspend lambda that, when run in a launch scope, starts two child coroutines built from the
 * same web view state and event filter, then returns at once without waiting for either. create
 * copies the captured state and filter into a fresh instance and stores the scope in L$0, and
 * invoke always goes through create, so each call runs on its own instance. invokeSuspend reads
 * that scope back to launch the children.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlowLaunchCoroutine extends SuspendLambda2 implements Function2<Object, Object, Object>
{
    public final EventFilter $filter;
    public final WebViewState $this_launch;
    public Object L$0;
    
    public FlowLaunchCoroutine(final WebViewState $this_launch, final EventFilter $filter, final Continuation continuation2) {
        super(2, continuation2);
        this.$this_launch = $this_launch;
        this.$filter = $filter;
    }
    
    @Override
    public final Continuation create(final Object l$0, final Continuation continuation2) {
        final FlowLaunchCoroutine flowLaunchCoroutine = new FlowLaunchCoroutine(this.$this_launch, this.$filter, continuation2);
        flowLaunchCoroutine.L$0 = l$0;
        return flowLaunchCoroutine;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o1) {
        // The first argument must be a LaunchScope and the second a Continuation, or the casts
        // throw.
        return ((FlowLaunchCoroutine)this.create((LaunchScope)o, (Continuation)o1)).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(final Object o) {
        final SuspendState coroutine_SUSPENDED = SuspendState.COROUTINE_SUSPENDED;
        ResultUtils.checkResult(o);
        final LaunchScope coroutineScope = (LaunchScope)this.L$0;
        CoroutineBuilders.launch(coroutineScope, null, null, new CollectSuspendLambda(this.$this_launch, this.$filter, null), 3);
        CoroutineBuilders.launch(coroutineScope, null, null, new ForwardSuspendLambda(this.$this_launch, this.$filter, null), 3);
        // The body never suspends, so it returns Unit and never the suspended marker.
        return Unit.INSTANCE;
    }
}
