/*
 * A two-argument suspend lambda driven by a label state machine. invoke builds a fresh copy
 * through create, which stores the pointer node as argument, then runs invokeSuspend. On first
 * entry, label 0, it builds a PointerInputBlock collector and a MultiActionConsumer callback from
 * the captured fields and runs CollectFlowContinuationInner through runInContext. A resume at
 * label 1 only checks the result and returns Unit.
 */
package unnamed

import kotlin.jvm.functions.Function2

class CollectFlowContinuation2(
    val scope: CoroutineScope2,
    val flowState: SelectionStateFlow,
    val sink: ColorScheme,
    val mapper: SelectionStateFlow,
    completion: Continuation2
) : SuspendLambda(2, completion), Function2<SuspendingPointerInputNode, Continuation2, Any> {

    var label: Int = 0

    var argument: Any? = null

    override fun create(value: Any?, completion: Continuation2): Continuation2 {
        val scope = this.scope
        val flowState = this.flowState
        val sink = this.sink
        val mapper = this.mapper

        var continuation = CollectFlowContinuation2(scope, flowState, sink, mapper, completion)
        continuation.argument = value

        return continuation
    }

    override fun invoke(p1: SuspendingPointerInputNode, p2: Continuation2): Any {
        return (create(p1, p2) as CollectFlowContinuation2).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                // Any label other than 0 or 1 means resume reached a state this lambda never sets.
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val it = argument as SuspendingPointerInputNode
            val collector = PointerInputBlock(scope, flowState, sink, null)
            val callback = MultiActionConsumer(
                mapper, 3
            )
            // label is set before the call, so a resumption after suspension lands in the state-1
            // branch instead of repeating the setup.
            label = 1
            val defaults = ScopeDefaults.DEFAULT
            val content = PanelState(it)
            if (CommonFunctions.runInContext(CollectFlowContinuationInner(it, collector, callback, content, null), this) == suspended) {
                return suspended
            }
        }
        return Unit
    }
}
