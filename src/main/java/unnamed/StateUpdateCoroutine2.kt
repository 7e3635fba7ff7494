/*
 * A restartable coroutine body that wraps config.value in a ValueWrapper and calls action with
 * scope and that wrapper. invoke casts its receiver to CoroutineScope, builds a fresh copy through
 * create and runs it. invokeSuspend is a two-state machine on label, so the action runs only on
 * the first pass.
 */
package unnamed

import kotlin.Unit
import kotlin.jvm.functions.Function2

class StateUpdateCoroutine2(
    @JvmField val action: ComposeFunction3,
    @JvmField val scope: ProgressState,
    @JvmField val config: TickResult,
    completion: Continuation2
) : SuspendLambda2(2, completion), Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: Continuation2): Continuation2 {
        val scope = scope
        val config = config
        return StateUpdateCoroutine2(action, scope, config, completion)
    }

    override fun invoke(receiver: Any?, continuation: Any?): Any? {
        return (create(receiver as CoroutineScope, continuation as Continuation2) as StateUpdateCoroutine2).invokeSuspend(
            Unit
        )
    }

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val currentLabel = label
        if (currentLabel != 0) {
            if (currentLabel != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultUtils.throwOnFailure(result)
        } else {
            ResultUtils.throwOnFailure(result)
            val current = config
            val wrapper = ValueWrapper(current.value)
            val target = scope
            // label is set before the call so that, if action suspends, the resumed call lands in
            // the label 1 branch; that branch only rethrows a failed result and finishes with
            // Unit.
            label = 1
            if (action.invoke(target, wrapper, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
