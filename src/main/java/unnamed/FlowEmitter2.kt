/*
 * Coroutine body that emits one Unit into the owner's events flow. invoke creates a fresh
 * instance, so label always starts at 0. invokeSuspend then runs a two-state machine: state 0
 * emits, and state 1 finishes after an emit that suspended.
 */
package unnamed

class FlowEmitter2(
    val owner: CodeValidator,
    completion: ResumeHandle?
) : SuspendStep(2, completion), Function2<Any?, Any?, Any?> {
    var label = 0

    override fun create(value: Any?, completion: ResumeHandle): ResumeHandle {
        return FlowEmitter2(owner, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as LaunchScope, p2 as ResumeHandle) as FlowEmitter2).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendState.COROUTINE_SUSPENDED
        val state = this.label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultChecks.checkResult(result)
        } else {
            ResultChecks.checkResult(result)
            val events = owner.events
            // label is set before emit, so an emit that suspends resumes into state 1 and returns
            // Unit.
            this.label = 1
            // Emits a single Unit signal to the owner's event flow.
            if (events.emit(Unit, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
