/*
 * Continuation frame for SuspendTask.run. The saved fields and label hold the task's progress
 * across suspension. invokeSuspend stores the resumed result before handing this frame back to
 * task.run.
 */
package unnamed

import kotlin.jvm.internal.Ref

class SuspendTaskContinuation(
    val task: SuspendTask,
    completion: ContinuationFrame?
) : ContinuationFrame(completion) {
    var savedFirst: Any? = null
    var savedSecond: Any? = null
    var savedThird: Any? = null
    var savedRef: Ref.ObjectRef<Any?>? = null
    var savedStep: SuspendStep? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Marks the continuation as resumed before re-entering the task
        label = label or Int.MIN_VALUE
        return task.run(null, this)
    }
}
