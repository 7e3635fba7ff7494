/*
 * Implements a two-state suspend block. State 0 starts the animation with a zero delay. State 1 is
 * entered when animateTo suspended and later resumes the block. Either way the block ends by
 * returning Unit.
 */
package unnamed

import kotlin.Unit

// Animates the owner's value to 1 with a 75 ms tween.
class AnimationSuspendLambda(
    val owner: AnimationOwner,
    cs: SuspendContinuation?
) : SuspendBlock(2, cs), Function2<Any?, Any?, Any?> {

    /**
     * Each created instance starts with label 0 and keeps the same owner.
     */
    override fun create(value: Any?, completion: SuspendContinuation): SuspendContinuation {
        return AnimationSuspendLambda(owner, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as TaskScope, p2 as SuspendContinuation) as AnimationSuspendLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended = CoroutineMarker.COROUTINE_SUSPENDED

        when (label) {
            0 -> {
                ResultUtils.throwOnFailure(result)

                val g = owner.animatedValue
                val f2 = 1.0f

                val spec = AnimationSpecs.tween(75, 0, EasingPresets.curve, 2)

                // The label is set before the call, so a resume after suspension enters state 1
                // and only checks the result.
                label = 1
                if (ValueAnimatable.animateTo(g, f2, spec, null, this, 12) === coroutineSuspended) {
                    return coroutineSuspended
                }
            }
            1 -> {
                ResultUtils.throwOnFailure(result)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    var label: Int = 0
}
