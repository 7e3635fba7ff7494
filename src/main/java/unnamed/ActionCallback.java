/*
 * Wraps an event listener as a no-argument Kotlin function; each call sends the listener one of
 * three singleton events, chosen by an integer kind fixed at construction.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionCallback implements Function0 {
    public final int kind;
    public final EventListener listener;

    public ActionCallback(EventListener listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds 0 and 3 send EventA and kinds 1 and 2 send EventB; any other kind falls through to
        // EventC.
        switch(this.kind) {
            case 0: {
                this.listener.dispatch(EventA.INSTANCE);
                return Unit.INSTANCE;
            }
            case 1: {
                this.listener.dispatch(EventB.INSTANCE);
                return Unit.INSTANCE;
            }
            case 2: {
                this.listener.dispatch(EventB.INSTANCE);
                return Unit.INSTANCE;
            }
            case 3: {
                this.listener.dispatch(EventA.INSTANCE);
                return Unit.INSTANCE;
            }
        }

        this.listener.dispatch(EventC.INSTANCE);
        return Unit.INSTANCE;
    }
}
