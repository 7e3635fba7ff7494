/*
 * On a start input, emits ClickHandler(10) and then ConstantProvider(3), in that order.
 */
package unnamed

class SuspendingHandler(coroutineContext: kotlin.coroutines.CoroutineContext, k: InputValue) : CoroutineHandler(coroutineContext, k) {

    override suspend fun process(input: HandlerInput) {
        // The cast throws ClassCastException for any HandlerInput that is not a HandlerStartInput.
        input as HandlerStartInput
        runCoroutine()
    }

    suspend fun runCoroutine() {
        emit(ClickHandler(10))
        emit(ConstantProvider(3))
    }
}
