/*
 * Two-state block. The first call checks the owner's enabled flag and, if it is set, runs
 * WatchdogLoop through CoroutineHelpers.runScoped with the label set to 1. A resume at label 1
 * only rethrows a failure. The scope passed to create is kept in a field because invokeSuspend
 * reads it from there, not from a parameter.
 */
package unnamed

/**
 * Suspending block that runs [WatchdogLoop] in its own scope while the owner is enabled.
 */
class WatchdogContinuation(
    @JvmField val owner: WatchdogOwner,
    completion: CoroutineContinuation?,
) : CoroutineBlock(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField var label = 0
    @JvmField var scope: Any? = null

    override fun create(value: Any?, completion: CoroutineContinuation): CoroutineContinuation {
        val continuation = WatchdogContinuation(owner, completion)
        continuation.scope = value
        return continuation
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as EmitterScope, p2 as CoroutineContinuation) as WatchdogContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val scope = this.scope as EmitterScope
                val owner = this.owner
                // The flag is read once at the start, and a disabled owner completes at once
                // without starting the loop.
                if (!owner.enabled) {
                    return Unit
                }
                val loop = WatchdogLoop(scope, owner, null)
                label = 1
                if (CoroutineHelpers.runScoped(loop, this) === suspended) {
                    return suspended
                }
            }
            1 -> ResultChecks.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
