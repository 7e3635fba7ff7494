/*
 * Suspending block that first runs the host's identify interceptor, then offers a FLUSH event with
 * no payload to the pipeline channel through trySend.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class FlushPipelineCoroutine(private val host: FlushHost) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        host.identifyInterceptor.identify()
        host.pipeline.eventChannel.trySend(
            PipelineEvent(type = PipelineEventType.FLUSH, payload = null)
        )
    }
}
