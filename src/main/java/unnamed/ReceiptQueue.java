/*
 * Interface for queuing a receive receipt for a message id, which must not be null.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface ReceiptQueue {
    void enqueueReceiveReceipt(@NotNull String messageId);
}
