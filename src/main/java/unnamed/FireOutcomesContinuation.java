/*
 * Continuation frame for InAppMessageManager.fireOutcomesForClick. It keeps two saved values
 * across suspension, and on resume it stores the result, flags label and re-enters that method
 * with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.NotNull;

public final class FireOutcomesContinuation extends Continuation3 {
    final InAppMessageManager manager;
    Object result;
    int label;
    Object savedFirst;
    Object savedSecond;

    public FireOutcomesContinuation(final InAppMessageManager manager, final Continuation<? super FireOutcomesContinuation> continuation2) {
        super(continuation2);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(@NotNull final Object result) {
        this.result = result;
        // The sign bit tells fireOutcomesForClick to continue from the saved label.
        this.label |= Integer.MIN_VALUE;
        return this.manager.fireOutcomesForClick(null, null, this);
    }
}
