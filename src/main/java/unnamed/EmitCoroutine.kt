/*
 * Suspend function object that emits EmitKey.DEFAULT into the given flow each time it is called.
 */
package unnamed

class EmitCoroutine(private val flow: EventFlow) : suspend (TaskScope) -> Unit {
    override suspend operator fun invoke(scope: TaskScope) {
        flow.emit(EmitKey.DEFAULT)
    }
}
