/*
 * Reducer for a counter: increment adds one to the current integer value, reset sets it to zero,
 * and any other action throws.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class CounterUpdate extends StateReducer {
    public CounterUpdate(Object initialValue, StateScope scope) {
        super(initialValue, scope);
    }

    @Override
    public final Object handle(ReducerInput input, Continuation continuation) {
        // The input must be a CounterAction; any other type fails here with a ClassCastException.
        CounterAction action = (CounterAction) input;
        if (action instanceof IncrementAction) {
            setValue(new Integer(((Number) currentValue()).intValue() + 1));
        } else if (action instanceof ResetAction) {
            setValue(new Integer(0));
        } else {
            throw new UnexpectedOrdinalException(0);
        }
        return Unit.INSTANCE;
    }
}
