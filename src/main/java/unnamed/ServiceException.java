/*
 * Unchecked exception, created with or without a message.
 */
package unnamed;

public final class ServiceException extends RuntimeException {
    public ServiceException() {
    }

    public ServiceException(final String message) {
        super(message);
    }
}
