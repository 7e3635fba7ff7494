/*
 * Collects values by restarting work. Each emit cancels the previous job and waits for it to
 * finish with join. It then launches the block undispatched in scope for the new value and stores
 * the new job in jobRef.
 */
package unnamed

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref

class LaunchingCollector(
    val jobRef: Ref.ObjectRef<Any?>,
    val scope: LaunchScope,
    function: Function2<*, *, *>
) : ValueCollector {
    val block: SuspendLambdaBase =
        function as SuspendLambdaBase

    override suspend fun emit(value: Any?) {
        val currentJob = jobRef.element as RunningJob?
        if (currentJob != null) {
            currentJob.cancel(ChildCancellation())
            currentJob.join()
        }
        jobRef.element = CoroutineBuilders.launch(
            scope,
            null,
            StartMode.UNDISPATCHED,
            CollectLatestTask(
                block as Function2<Any?, Any?, Any?>,
                value,
                scope,
                null
            ), 1
        )
    }
}
