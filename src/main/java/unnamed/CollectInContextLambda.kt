/*
 * Forwards each value of flow to the holder's collector, switching to context first unless it is
 * EmptyCoroutineContext, in which case collection runs in the caller's context.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

suspend fun <T> MutableValueHolder.collectInContext(context: CoroutineContext, flow: ValueStream<T>) {
    if (context == EmptyCoroutineContext) {
        flow.collect { collector.emit(it) }
    } else {
        runInContext(context) {
            flow.collect { collector.emit(it) }
        }
    }
}
