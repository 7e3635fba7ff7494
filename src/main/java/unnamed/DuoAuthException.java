package unnamed;

/**
 * This extends Throwable directly, so it is neither an Exception nor an Error.
 */
public final class DuoAuthException extends Throwable {
    /**
     * Raised when no Duo authentication type has been set.
     */
    public static final DuoAuthException TYPE_NOT_SET = new DuoAuthException("DuoAuthTypeNotSet");

    public DuoAuthException(String message) {
        super(message);
    }
}
