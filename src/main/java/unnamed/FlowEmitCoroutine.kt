package unnamed

/** Returns a suspend block that emits each value it receives into [collector]. */
fun flowEmitCoroutine(collector: FlowCollector<Any?>): suspend (Any?) -> Unit = { value ->
    collector.emit(value)
}
