/*
 * Advances a set of transition animations by one frame. It picks a clock time, and restarts the
 * transition when no start time is set or the coroutine context's duration scale has changed. It
 * then either snaps every animation to its target (scale zero) or computes each unfinished
 * animation's value at its own play time. The shared FloatRef keeps the last seen scale across
 * frames, and the transition's running flag reports whether any animation is still unfinished.
 */
package unnamed

import kotlin.jvm.internal.Ref

class AnimationFrameLambda(
    val m_state: SelectionStateFlow, val m_animation: TransitionState, val timeRef: Ref.FloatRef, val m_scope: CoroutineScope
) : Function1<Long, Unit> {

    override fun invoke(frameTime: Long) {
        val now = frameTime
        val stateFlowRef = m_state.getValue() as StateFlowRef?
        val time = if (stateFlowRef != null) (stateFlowRef.value as Number).toLong() else now
        val transition = m_animation
        val frameTimeNanos: Long = transition.startTimeNanos
        val animations = transition.animations
        val timeRef = timeRef

        // Long.MIN_VALUE marks a transition that has no start time yet. On a restart every
        // animation is flagged startPending, so its offset is taken again on the next computed
        // frame.
        if (frameTimeNanos == Long.MIN_VALUE || timeRef.element != DurationScales.scaleOf(m_scope.coroutineContext)) {
            transition.startTimeNanos = now
            val count = animations.size
            if (count > 0) {
                var index = 0
                do {
                    (animations.content[index] as TransitionAnimationState).startPending = true
                } while (++index < count)
            }
            timeRef.element = DurationScales.scaleOf(m_scope.coroutineContext)
        }

        val frameTimePlayback = timeRef.element

        // With a zero scale no division happens. Each value jumps straight to its target, the
        // animation stays pending, and running is left as it was.
        if (frameTimePlayback == 0.0f) {
            val count = animations.size
            if (count > 0) {
                var index = 0
                do {
                    val animState = animations.content[index] as TransitionAnimationState
                    val targetValue = animState.animation.targetValue
                    animState.valueState.setValue(targetValue)
                    animState.startPending = true
                } while (++index < count)
            }
        } else {
            // Elapsed clock time is divided by the scale and truncated. For example, start 1000,
            // time 3000 and scale 2.0 give a marker of 1000.
            val frameTimeMarker = ((time - transition.startTimeNanos) / frameTimePlayback).toLong()

            var allFinished = true
            val count = animations.size
            if (count > 0) {
                var i = 0
                do {
                    val animState = animations.content[i] as TransitionAnimationState
                    if (!animState.finished) {
                        animState.transition.refreshNeeded.setValue(false)
                        // The first frame after a restart records the marker as the offset, so
                        // this animation's play time begins at 0. For example, offset 400 with
                        // marker 1000 gives play time 600.
                        if (animState.startPending) {
                            animState.startPending = false
                            animState.playTimeOffset = frameTimeMarker
                        }
                        val playTime = frameTimeMarker - animState.playTimeOffset
                        val anim: TargetAnimation = animState.animation
                        val value: Any? = anim.valueAt(playTime)
                        animState.valueState.setValue(value)
                        animState.finished = SharedUtils.isFinishedAt(anim, playTime)
                    }
                    if (!animState.finished) {
                        allFinished = false
                    }
                } while (++i < count)
            }
            transition.running.setValue(!allFinished)
        }
    }
}
