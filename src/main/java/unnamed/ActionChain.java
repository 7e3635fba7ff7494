/*
 * A zero-argument callback that passes its stored name to the action, then runs the completion
 * callback, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionChain implements Function0 {
    public final Function1 action;
    public final String name;
    public final Function0 onDone;
    public final int kind;

    public ActionChain(Function1 action, String name, Function0 onDone, int kind) {
        this.kind = kind;
        this.action = action;
        this.name = name;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        // Both branches run the same steps, so the value of kind does not change behavior; the
        // action always runs before onDone.
        switch (this.kind) {
            case 0 : {
                this.action.invoke(this.name);
                this.onDone.invoke();
                return Unit.INSTANCE;
            }
            default : {
                this.action.invoke(this.name);
                this.onDone.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
