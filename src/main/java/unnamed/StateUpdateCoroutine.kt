/*
 * Emits a CancelEvent for any held payload, then emits and stores a new PayloadData at position.
 */
package unnamed

suspend fun FlowTransform2<PayloadData?>.stateUpdate(position: Long, emitter: EventEmitter?) {
    value?.let { oldValue ->
        val cancel = CancelEvent(oldValue)
        emitter?.emit(cancel)
        value = null
    }
    val newValue = PayloadData(position)
    emitter?.emit(newValue)
    value = newValue
}
