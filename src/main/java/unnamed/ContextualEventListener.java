/*
 * Abstract listener base whose only constructor passes a coroutine context and an InputValue
 * straight to EventListenerMarker.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public abstract class ContextualEventListener extends EventListenerMarker {
    public ContextualEventListener(CoroutineContext coroutineContext, InputValue input) {
        super(coroutineContext, input);
    }
}
