/*
 * Flow and timeout helpers. combine gathers six flows into one array for a CombinedFlow. The
 * timeout functions wrap a TimeoutSubject in a TimeoutBlock and pass it to runWithTimeoutResult,
 * which reports the outcome as a Result.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

fun combine(
    flow: DataFlow,
    flow2: DataFlow,
    flow3: DataFlow,
    flow4: StateDataFlow,
    flow5: DataFlow,
    flow6: StateDataFlow,
    transform: SixFlowTransform
): CombinedFlow {
    val flows = arrayOf<DataFlow>(flow, flow2, flow3, flow4, flow5, flow6)
    return CombinedFlow(flows, transform)
}

suspend fun withTimeoutFor(subject: TimeoutSubject, timeout: Duration): Result<Any?> =
    runWithTimeoutResult(timeout, TimeoutBlock(subject, null))

/**
 * Fixed limit of three seconds.
 */
suspend fun withDefaultTimeout(subject: TimeoutSubject): Result<Any?> =
    withTimeoutFor(subject, 3.toDuration(DurationUnit.SECONDS))

suspend fun awaitFlowValue(flow: DataFlow): Any? = CoroutineCalls.awaitFlow(FlowOperator(flow, 1))

fun DataFlow.toLambdaFlow(): LambdaFlow = LambdaFlow(FlowForwardingBlock(this, null))

// Runs the block with a timeout; cancellation is rethrown, any other exception becomes a failed result.
suspend fun runWithTimeoutResult(timeout: Duration, block: Function2<Any?, Any?, Any?>): Result<Any?> =
    try {
        Result.success(Timeouts.withTimeoutMillis(DelayCalls.delayMillisOf(timeout), block))
    } catch (e: CancellationException) {
        // This is caught before Exception because CancellationException is a subclass of it.
        // Rethrowing keeps a cancelled coroutine cancelled instead of turning the cancellation
        // into a failed Result.
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }
