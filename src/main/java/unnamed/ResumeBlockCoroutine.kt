/*
 * A suspend-lambda state machine that emits block once to the eventSink of scope and then
 * completes with Unit.
 */
package unnamed

import kotlin.Unit

class ResumeBlockCoroutine(
    @JvmField val scope: KeyClickHandler,
    @JvmField val block: PayloadData,
    cs: Continuation2
) : SuspendLambda2(2, cs),
    Function2<Any?, Any?, Any?> {

    @JvmField
    var label: Int = 0

    override fun create(p0: Any?, cs: Continuation2): Continuation2 {
        return ResumeBlockCoroutine(scope, block, cs)
    }

    override fun invoke(
        p0: Any?,
        p1: Any?
    ): Any? = (create(p0, p1 as Continuation2) as ResumeBlockCoroutine).invokeSuspend(Unit)

    override fun invokeSuspend(p0: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        // label becomes 1 before emit is called. If emit suspends, the resumed call lands in
        // branch 1, which only rethrows a failed result and completes. Any other label means the
        // coroutine was resumed before it was invoked.
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(p0)
                val sink = scope.eventSink
                label = 1
                if (sink.emit(block, this) === suspended) {
                    return suspended
                }
            }
            1 -> ResultChecks.throwOnFailure(p0)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
