/*
 * Emitting casts the input to SuspendInput and then dispatches, in order, a Task2 built from it
 * and a ConstantProvider(3).
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class SuspendingTaskRunner(
    context: CoroutineContext,
    classRef: KClassRef
) : SuspendingBase(context, classRef) {
    override suspend fun emit(input: Input) {
        collectSuspending(input as SuspendInput)
    }

    suspend fun collectSuspending(input: SuspendInput) {
        dispatch(Task2(input, 27))
        dispatch(ConstantProvider(3))
    }
}
