/*
 * Callback that, when invoked, submits an ExecutorTask built from 9, the holder and resultRef to
 * the holder's executor.
 */
package unnamed

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class ScheduleTask(
    @JvmField val executorHolder: ExecutorHolder,
    @JvmField val resultRef: Ref.ObjectRef<*>
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        executorHolder.executor.execute(ExecutorTask(9, executorHolder, resultRef))
    }
}
