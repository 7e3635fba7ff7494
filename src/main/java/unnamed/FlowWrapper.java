package unnamed;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * One flow class serving several transforms; kind picks which collector wraps the downstream one.
 */
public final class FlowWrapper implements Flow {
    public final AccountState block;
    public final int kind;

    public FlowWrapper(AccountState block, int kind) {
        this.kind = kind;
        this.block = block;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // Kinds 0 to 8 each map to a fixed wrapper and argument; any other kind falls to the
        // forwarding collector.
        switch (kind) {
            case 0:
                block.collect(new IndexedTransform(collector, 1), continuation);
                // Suspended is returned whatever upstream collect yields, so callers always treat
                // this as suspended.
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 1:
                block.collect(new IndexedTransform(collector, 22), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 2:
                block.collect(new IndexedTransform(collector, 29), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 3:
                block.collect(new MappingCollector(collector, 0), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 4:
                block.collect(new MappingCollector(collector, 1), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 5:
                block.collect(new MappingCollector(collector, 9), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 6:
                block.collect(new FlowOperator(collector, 3), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 7:
                block.collect(new FlowTransform3(collector, 4), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 8:
                block.collect(new FlowTransform3(collector, 8), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            default:
                block.collect(new ForwardingCollector(collector, 3), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
    }
}
