/*
 * Applies block to the first item collected from the buffered, selected source flow.
 */
package unnamed

private suspend fun InputValue.scopedTask(selector: FlowSelector, block: Function1<Any?, Any?>): Any? {
    return CoroutineCalls.collectFirst(FlowOperator(12, toBuffered(sourceFlow), selector)) { block(it) }
}
