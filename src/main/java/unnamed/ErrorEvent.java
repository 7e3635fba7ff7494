/*
 * Lazily builds an error value from a kind code and a cause. Kinds 0 to 3 give a log message that
 * ends in the cause's string form ("null" when there is no cause). Every other kind, including
 * negatives and values above 6, gives a ShowErrorEvent that wraps the cause.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ErrorEvent implements Function0 {
    public final int kind;
    public final Throwable cause;

    public ErrorEvent(int i, Throwable th) {
        this.kind = i;
        this.cause = th;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "robot user flow error: " + this.cause;
            case 1:
                return "User not activated: " + this.cause;
            case 2:
                return "Got error parsing bet open event: " + this.cause;
            case 3:
                return "Got error parsing deposit event: " + this.cause;
            case 4:
                return new ShowErrorEvent(this.cause);
            case 5:
                return new ShowErrorEvent(this.cause);
            case 6:
                return new ShowErrorEvent(this.cause);
            default:
                return new ShowErrorEvent(this.cause);
        }
    }
}
