package unnamed

/** Suspend block that lets [flow] collect into the producer scope it is given. */
fun collectToBlock(flow: ChannelFlow): suspend (ProducerScope) -> Unit = { scope ->
    flow.collectTo(scope)
}
