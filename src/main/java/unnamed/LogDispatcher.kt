/*
 * Hands each logged event, wrapped in a task, to a single-thread executor, so the tasks run one at
 * a time in submission order.
 */
package unnamed

import java.util.LinkedList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class LogDispatcher(schedulers: SchedulerProvider2) {

    val executor: ExecutorService
    var pendingLogs = LinkedList<BaseEvent2>()

    /**
     * logBuffer keeps this list object, so reassigning pendingLogs later leaves logBuffer on the
     * old list.
     */
    val logBuffer = LogBuffer(pendingLogs)

    init {
        executor = (schedulers as SchedulerProvider).run {
            Executors.newSingleThreadExecutor(
                NamedThreadFactory("Logs", 1))
        }
    }

    fun log(message: BaseEvent2) {
        executor.execute(ExecutorTask(27, this, message))
    }
}
