/*
 * Runs one suspendable step that reads the anchors from viewModel.viewModel and, only when
 * HalfExpanded is among them, calls StateHolder4.animateTo with itself as the continuation. invoke
 * makes a fresh copy through create and drives it with invokeSuspend, while state records whether
 * the step has already started.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Coroutine step that moves the panel to [PanelVisibility.HalfExpanded] when that state is one of
 * the available anchors.
 */
class HalfExpandedStateCollector(
    @JvmField val viewModel: StateHolder4,
    completion: Continuation<Unit>?,
) : SuspendLambda2(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * 0 before the first run and 1 once it has started, so a later resume lands in the branch that
     * only checks the result.
     */
    @JvmField
    var state: Int = 0

    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return HalfExpandedStateCollector(viewModel, completion as Continuation<Unit>)
    }

    public override operator fun invoke(p1: Any?, p2: Any?): Any? {
        // Each call builds a new instance so every run starts at state 0. p1 must be a
        // CoroutineScope and p2 a Continuation, or the casts fail.
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as HalfExpandedStateCollector)
            .invokeSuspend(Unit)
    }

    public override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (this.state) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                this.state = 1
                val vm = viewModel.viewModel
                // No HalfExpanded anchor ends the step without animating.
                if (!(vm.currentAnchors().value as Map<*, *>).containsKey(PanelVisibility.HalfExpanded)) {
                    return Unit
                }
                // If animateTo suspends, this object resumes later into branch 1 with the
                // animation's result.
                if (StateHolder4.animateTo(viewModel, PanelVisibility.HalfExpanded, this) === suspended) {
                    return suspended
                }
                return Unit
            }
            1 -> {
                // A failed animation rethrows here; otherwise the step completes.
                ResultUtils.throwOnFailure(result)
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
