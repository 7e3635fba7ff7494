/*
 * A Flow that collects upstream through a SelectedDurationCollector built from the downstream
 * collector and the stored delay. It returns the suspension marker if upstream suspends, and Unit
 * otherwise.
 */
package unnamed;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class DelayedFlow implements Flow {
    public final long delay;
    public final Flow upstream;

    public DelayedFlow(Flow upstream, long delay) {
        this.upstream = upstream;
        this.delay = delay;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // A new wrapping collector is made on every collect call, so separate collections share no
        // collector object.
        Object collect = upstream.collect(new SelectedDurationCollector(collector, this.delay), continuation);
        if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collect;
        }
        return Unit.INSTANCE;
    }
}
