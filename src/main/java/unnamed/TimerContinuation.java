/*
 * Continuation frame for Ticker.tick. On resume it stores the result, sets the sign bit of label,
 * and re-enters tick with 0 and itself.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class TimerContinuation extends Continuation3 {
    public final Ticker ticker;
    public Object result;
    public int label;

    public TimerContinuation(final Ticker ticker, final Continuation3 continuation) {
        super(continuation);
        this.ticker = ticker;
    }

    @Override
    public final Object invokeSuspend(@NotNull final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.ticker.tick(0L, this);
    }
}
