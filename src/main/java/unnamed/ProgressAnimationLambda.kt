/*
 * Animates the state from 0 to 0.37 over 900 ms with ProgressEasing and writes each frame's value
 * into it. The call suspends until the animation ends.
 */
package unnamed

import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState

suspend fun animateProgress(progress: MutableState<Float>) {
    animate(
        initialValue = 0f,
        targetValue = 0.37f,
        animationSpec = tween(durationMillis = 900, easing = ProgressEasing),
    ) { value, _ ->
        progress.value = value
    }
}
