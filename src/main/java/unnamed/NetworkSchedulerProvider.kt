/*
 * Sets up the threads for network work: a Network thread group, a main-thread executor, a
 * single-thread IO executor and a fixed pool of three network threads, plus a process-wide counter
 * starting at zero.
 */
package unnamed

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

class NetworkSchedulerProvider : SchedulerProvider2 {

    @JvmField
    val threadGroup = ThreadGroup("Network")
    @JvmField
    val mainThreadExecutor = MainThreadExecutor(2)
    @JvmField
    val ioExecutor: ExecutorService = Executors.newSingleThreadExecutor(IoThreadFactory())
    @JvmField
    val networkExecutor: ExecutorService = Executors.newFixedThreadPool(3, NetworkThreadFactory(this, 3))

    companion object {
        @JvmField
        val threadCounter = AtomicInteger(0)
    }
}
