/*
 * Runs commands by posting them to an Android `Handler`.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException

class MainThreadExecutor private constructor(
    val mode: Int,
    val handler: Handler
) : Executor {

    /**
     * A handler given directly uses mode 0, the strict mode.
     */
    constructor(handler: Handler) : this(0, handler)

    /**
     * Choosing a mode always binds to the main thread's looper.
     */
    constructor(mode: Int) : this(mode, Handler(Looper.getMainLooper()))

    override fun execute(command: Runnable) {
        when (mode) {
            0 -> {
                // Only mode 0 checks `post`; a false result means the looper is quitting, so the
                // command is rejected with an exception. Other modes drop that result.
                if (!handler.post(command)) {
                    throw RejectedExecutionException("$handler is shutting down")
                }
            }
            1 -> handler.post(command)
            else -> handler.post(command)
        }
    }
}
