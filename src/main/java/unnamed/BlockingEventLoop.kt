/*
 * A coroutine bound to one stored thread; when it completes on any other thread, afterCompletion
 * unparks that thread.
 */
package unnamed

import java.util.concurrent.locks.LockSupport
import kotlin.coroutines.CoroutineContext

class BlockingEventLoop(
    context: CoroutineContext,
    val thread: Thread,
    val completion: FlowMapper2
) : CoroutineBase(context, true, true) {

    override fun afterCompletion(value: Any?) {
        if (Thread.currentThread() != thread) {
            LockSupport.unpark(thread)
        }
    }
}
