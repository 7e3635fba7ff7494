/*
 * Suspension frame for ActionExecutor.execute: invokeSuspend stores the resumed result, sets the
 * top bit of label, then calls execute again, passing itself.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ExecuteContinuation extends SuspendFrame {
    final ActionExecutor owner;
    Object result;
    int label;

    Object savedFirst;
    Object savedSecond;

    public ExecuteContinuation(ActionExecutor owner, SuspendCallback<? super ExecuteContinuation> continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(@NotNull Object $result) {
        result = $result;
        label |= Integer.MIN_VALUE;
        return owner.execute(null, this);
    }
}
