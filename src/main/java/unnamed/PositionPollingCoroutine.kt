/*
 * Polls a view's on-screen position once per frame while the scope is active, and calls
 * onLocationChanged when the position differs from the previous frame.
 */
package unnamed

suspend fun CoroutineScope.positionPollingCoroutine(owner: PositionOwner) {
    while (isActive) {
        // A frame policy in the context is not supported here
        if (kotlin.coroutines.coroutineContext[FramePolicy.Key] != null) throw ClassCastException()
        kotlin.coroutines.coroutineContext.frameClock.withFrame { }
        owner.location.also {
            // x and y are read before getLocationOnScreen overwrites the same array, so they hold
            // the previous frame's values.
            val (x, y) = it
            owner.view.getLocationOnScreen(it)
            if (x != it[0] || y != it[1]) {
                owner.onLocationChanged()
            }
        }
    }
}
