package unnamed

/** Collects the flow built from [flowSource] and [flowTransform] into [flowSink]. */
class FlowCollectLambda2(
    val flowSource: Flow2,
    val flowTransform: FlowTransform2,
    val flowSink: FlowSink
) {

    suspend fun invokeSuspend() {
        // The numeric arguments are passed through unchanged; collection suspends until the built
        // flow completes.
        FlowBuilders.build(FlowBuilderArgs(19, flowSource, flowTransform))
            .collect(FlowEmitter(flowSink, 18))
    }
}
