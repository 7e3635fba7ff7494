package unnamed

internal suspend fun CoroutineScope.syncFrameRate(receiver: FrameLoopOwner): Nothing {
    // Waits for frame after frame and never returns
    while (true) {
        val durationScale: Float = AnimationSupport.durationScale(coroutineContext)
        val onFrame = FrameCallback(durationScale, 1, receiver)
        FrameClocks.frameClockOf(kotlin.coroutines.coroutineContext).withFrameNanos(onFrame)
    }
}
