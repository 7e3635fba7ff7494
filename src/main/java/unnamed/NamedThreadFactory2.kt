/*
 * Creates threads that all share the given name and daemon flag, one per runnable.
 */
package unnamed

import java.util.concurrent.ThreadFactory

class NamedThreadFactory2(val threadName: String, val daemon: Boolean) :
    ThreadFactory {
    override fun newThread(runnable: Runnable): Thread {
        val thread: Thread = Thread(runnable, threadName)
        thread.setDaemon(daemon)
        return thread
    }
}
