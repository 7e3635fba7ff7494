/*
 * Abstract base that passes a coroutine context and a parent class straight to its superclass
 * constructor.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public abstract class CoroutineContextBase extends EventListenerMarker {

    public CoroutineContextBase(CoroutineContext context, kotlin.reflect.KClass parent) {
        super(context, parent);
    }
}
