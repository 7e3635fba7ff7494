/*
 * A suspend lambda that first reads holder.resultState, and if it holds a failed Result, saves it
 * and awaits RefreshInfoRepository.refresh. It then restarts collection only when the holder has
 * no job, an inactive job or no value. To do so it cancels any old job, launches a ConfigCollector
 * over the source updates in the holder's scope, and suspends until doneFlag satisfies
 * StatePredicate. Labels 1 and 2 mark these two suspension points.
 */
package unnamed

import kotlin.jvm.functions.Function2

class StateCollectionContinuation(val holder: ConfigHolder, completion: Continuation2) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation2, Any> {

    var savedResult: Any? = null

    var label: Int = 0

    override fun create(value: Any?, completion: Continuation2): Continuation2 {
        var continuation = StateCollectionContinuation(holder, completion)
        return continuation
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation2): Any {
        return (create(p1, p2) as StateCollectionContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        var config: ConfigHolder
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                config = holder

                val initialState = config.resultState.value as Result<*>?
                if (initialState != null) {
                    val r = initialState.value

                    if (Result.exceptionOrNull(r) != null) {
                        this.savedResult = r
                        // label 1 is set before the call, so a resumption goes on to the job check
                        // instead of re-reading the state.
                        label = 1
                        if (RefreshInfoRepository.refresh(config as RefreshInfoRepository, this) == suspended) {
                            return suspended
                        }
                    }

                    Result.Companion
                }
            }

            1 -> {
                ResultChecks.throwOnFailure(result)
                Result.Companion
            }

            2 -> {
                ResultChecks.throwOnFailure(result)
                return Unit
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        config = holder

        val job = config.job
        // restart collection when there is no active job or no value yet
        val resume: Boolean = job == null || !job.isActive() || config.resultState.value == null

        if (resume) {

            // label 2 is set before launching, so a resumption after awaitFirst returns Unit
            // straight from the state-2 branch.
            label = 2
            val flowA = FlowKt.toFlow(config.source.updates())
            // doneFlag starts false and is handed to the collector, and awaitFirst below waits on
            // it.
            val doneFlag = FloatStateFactory.create(false)
            val localJob = config.job
            localJob?.cancel(null)

            config.job = CoroutineBuilders.launch(
                config.coroutineScope(), null, null, ConfigCollector(flowA, config, doneFlag, null), 3
            )
            if (FlowKt.awaitFirst(doneFlag, StatePredicate(2, null), this) == suspended) {
                return suspended
            }
        }
        return Unit
    }
}
