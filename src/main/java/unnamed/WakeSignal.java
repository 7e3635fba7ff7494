/*
 * Passes values from wake to waitForWake through a channel: waitForWake suspends until a value can
 * be received, and wake offers one without suspending.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class WakeSignal {
    @NotNull
    private final ItemRegistry channel = CompletableFactory.createChannel(-1, 6, null);

    public final Object waitForWake(@NotNull SuspendCallback<Object> continuation) {
        return channel.receive(continuation);
    }

    public final void wake(Object value) {
        Object sendResult = channel.trySend(value);

        // A FailureMarker result is turned into an exception wrapping its cause and rethrown
        // without being declared.
        if (sendResult instanceof FailureMarker) {
            Throwable th = ResultBox.exceptionOrNull(sendResult);

            throw sneakyThrow(new Exception("WaiterWithValue.wait failed", th));
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
