/*
 * A Flow that wraps each downstream collector and then collects the upstream flow into that
 * wrapper. The kind passed to the constructor picks the wrapper: kinds 0, 1 and 2 use FlowOperator
 * with codes 19, 20 and 21, and any other kind uses SharedFlowCollector with code 23. collect
 * suspends whenever the upstream collection suspends, and otherwise returns Unit.
 */
package unnamed;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class FlowTransform4 implements Flow {

    public final CoroutineContext2 flow;
    public final int kind;

    public FlowTransform4(CoroutineContext2 coroutineContext2, int kind) {
        this.kind = kind;
        this.flow = coroutineContext2;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {

        Object coroutineSuspended;

        FlowCollector flowCollectorWrapper;

        switch (kind) {
            case 0:
                flowCollectorWrapper = new FlowOperator(flowCollector, 19);
                coroutineSuspended = flow.collect(flowCollectorWrapper, continuation);
                // COROUTINE_SUSPENDED is passed through so the caller knows collection suspended.
                // Any other upstream result is replaced by Unit.
                return coroutineSuspended == CoroutineSingletons.COROUTINE_SUSPENDED ? coroutineSuspended : Unit.INSTANCE;
            case 1:
                flowCollectorWrapper = new FlowOperator(flowCollector, 20);
                coroutineSuspended = flow.collect(flowCollectorWrapper, continuation);
                return coroutineSuspended == CoroutineSingletons.COROUTINE_SUSPENDED ? coroutineSuspended : Unit.INSTANCE;
            case 2:
                flowCollectorWrapper = new FlowOperator(flowCollector, 21);
                coroutineSuspended = flow.collect(flowCollectorWrapper, continuation);
                return coroutineSuspended == CoroutineSingletons.COROUTINE_SUSPENDED ? coroutineSuspended : Unit.INSTANCE;
            // Any kind outside 0 to 2, negative values included, lands here.
            default:
                flowCollectorWrapper = new SharedFlowCollector(flowCollector, 23);
                coroutineSuspended = flow.collect(flowCollectorWrapper, continuation);
                return coroutineSuspended == CoroutineSingletons.COROUTINE_SUSPENDED ? coroutineSuspended : Unit.INSTANCE;
        }
    }
}
