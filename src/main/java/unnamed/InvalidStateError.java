/*
 * Unchecked IllegalStateException subtype carrying only a message.
 */
package unnamed;

public final class InvalidStateError extends IllegalStateException {
    public InvalidStateError(final String s) {
        super(s);
    }
}
