/*
 * Forwards to decodeAsync, passing the flow, serializer and charset first and the output scope
 * receiver last.
 */
package unnamed

import java.nio.charset.Charset
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.KSerializer

internal suspend fun ResponseDecoder.flowDecodeCoroutine(receiver: OutputScope, flow: Flow<*>, serializer: KSerializer<Any?>, charset: Charset) {
    decodeAsync(flow, serializer, charset, receiver)
}
