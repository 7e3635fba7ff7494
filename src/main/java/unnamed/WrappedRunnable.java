/*
 * A Runnable whose run behaviour depends on kind. Kind 0 runs the command and logs any Exception
 * through ChannelUtils.logError instead of rethrowing it. Kind 1 runs the command directly. Any
 * other value first sets the current thread's priority to 0 and then runs the command. toString
 * delegates to the command only for kind 1.
 */
package unnamed;

public final class WrappedRunnable implements Runnable {
    public final int kind;
    public final Runnable command;

    public WrappedRunnable(Runnable runnable, int i) {
        this.kind = i;
        this.command = runnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                try {
                    this.command.run();
                    return;
                } catch (Exception e) {
                    // The exception is logged and then swallowed, so it never reaches the caller.
                    // Throwables that are not Exceptions, such as Errors, are not caught here.
                    ChannelUtils.logError(e, "Executor", "Background execution failure.");
                    return;
                }
            case 1:
                this.command.run();
                return;
            default:
                // Priority 0 is Android's default thread priority, so the thread's earlier
                // priority is replaced before the command runs.
                android.os.Process.setThreadPriority(0);
                this.command.run();
                return;
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 1:
                return this.command.toString();
            default:
                return super.toString();
        }
    }
}
