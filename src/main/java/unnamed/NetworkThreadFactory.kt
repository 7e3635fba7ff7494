/*
 * Two thread factories: one names every thread "io", and the other places its threads in the
 * owner's thread group.
 */
package unnamed

import java.util.concurrent.ThreadFactory

/** The network scheduler's single I/O thread. */
class IoThreadFactory : ThreadFactory {
    override fun newThread(runnable: Runnable) = Thread(runnable, "io")
}

/** The network scheduler's pool threads, in its thread group and numbered by its counter. */
class NetworkThreadFactory(private val owner: NetworkSchedulerProvider, private val kind: Int) : ThreadFactory {
    /**
     * The counter belongs to NetworkSchedulerProvider and is shared by all kinds, so the numbers
     * rise across every factory. If the counter stands at 4, the next thread of kind 2 is named
     * network-2-5.
     */
    override fun newThread(runnable: Runnable) =
        Thread(owner.threadGroup, runnable, "network-$kind-" + NetworkSchedulerProvider.threadCounter.incrementAndGet())
}
