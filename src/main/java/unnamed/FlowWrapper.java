/*
 * A Flow that collects from a single AccountState source through one of several wrapping
 * collectors chosen by kind. Each wrapper receives the downstream collector and a fixed integer
 * code. Any kind above 8, or a negative kind, falls to ForwardingCollector with code 3.
 */
package unnamed;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.Flow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FlowWrapper implements Flow {
    /**
     * The source is collected again on every collect call; all kinds read from it.
     */
    public final AccountState block;
    public final int kind;

    public FlowWrapper(AccountState block, int kind) {
        this.kind = kind;
        this.block = block;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object result;
        // For example, kind 4 wraps with MappingCollector code 1 and kind 7 with FlowTransform3
        // code 4; each code is passed to its wrapper as given.
        switch (kind) {
            case 0:
                result = block.collect(new IndexedTransform(collector, 1), continuation);
                break;
            case 1:
                result = block.collect(new IndexedTransform(collector, 22), continuation);
                break;
            case 2:
                result = block.collect(new IndexedTransform(collector, 29), continuation);
                break;
            case 3:
                result = block.collect(new MappingCollector(collector, 0), continuation);
                break;
            case 4:
                result = block.collect(new MappingCollector(collector, 1), continuation);
                break;
            case 5:
                result = block.collect(new MappingCollector(collector, 9), continuation);
                break;
            case 6:
                result = block.collect(new FlowOperator(collector, 3), continuation);
                break;
            case 7:
                result = block.collect(new FlowTransform3(collector, 4), continuation);
                break;
            case 8:
                result = block.collect(new FlowTransform3(collector, 8), continuation);
                break;
            default:
                result = block.collect(new ForwardingCollector(collector, 3), continuation);
                break;
        }
        // Suspended only when upstream collect suspended; otherwise collection is complete.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
