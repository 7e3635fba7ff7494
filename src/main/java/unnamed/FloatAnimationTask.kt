/*
 * Suspends while animating the host's animatable to 0 with a spring spec built from 400, 1 and
 * 0.5.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class FloatAnimationTask(
    private val state: AnimationHost,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Animations.animateTo(
            state.animatable,
            0.0f,
            AnimationSpecs.spring(400.0f, 1, 0.5f)
        )
    }
}
