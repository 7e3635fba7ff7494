/*
 * Computes slider values from a TransitionHolder, with the case chosen by caseIndex: the scale, a
 * scale and start pair, a snapped target state, a clamped progress fraction toward endState, or an
 * interpolated value. Case 2 and the else branch let a non-null overrideState win, and fall back
 * to currentState when the offset input is NaN.
 */
package unnamed

import kotlin.Pair
import kotlin.jvm.internal.Lambda
import kotlin.math.abs

class SliderStateLambda(val holder: TransitionHolder, val caseIndex: Int) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        when (this.caseIndex) {
            0 -> {
                val result = holder.scale()
                return result
            }
            1 -> {
                val scale = holder.scale()
                val smoothedDelta = holder.startState.value
                val result = Pair(scale, smoothedDelta)
                return result
            }
            2 -> {
                val currentValue = holder.overrideState.value
                if (currentValue != null) return currentValue
                val currentProgress = holder.offset.input()
                if (currentProgress.isNaN()) return holder.currentState.value
                val compliance = holder.currentState.value
                val scale = holder.scale()
                val fraction = scale.toFraction(compliance)
                // A fraction equal to the progress, or a NaN fraction, keeps the current state.
                // Otherwise snap uses isDown true when the current fraction is below the progress
                // and false when it is above. A null snap result falls back to the current state.
                if (fraction == currentProgress || fraction.isNaN()) return compliance
                return if (fraction < currentProgress) scale.snap(currentProgress, isDown = true) ?: compliance else scale.snap(currentProgress, isDown = false) ?: compliance
            }
            3 -> {
                val startFraction = holder.scale().toFraction(holder.currentState.value)
                val endFraction = holder.scale().toFraction(holder.endState.value)
                val distance = abs(endFraction - startFraction)
                // A near-zero or NaN distance returns 1 rather than dividing by it. For example,
                // start 0.2, end 0.6 and progress 0.4 give 0.5. Results under 1e-6, negatives
                // included, become 0, and results above 0.999999 become 1.
                if (distance.isNaN() || distance <= 1.0E-6f) return 1.0f
                val fraction = (holder.progress() - startFraction) / (endFraction - startFraction)
                return if (fraction < 1.0E-6f) 0.0f else if (fraction > 0.999999f) 1.0f else fraction
            }
            else -> {
                val currentValue = holder.overrideState.value
                if (currentValue != null) return currentValue
                val currentProgress = holder.offset.input()
                if (currentProgress.isNaN()) return holder.currentState.value
                val compliance = 0.0f
                val currentState = holder.currentState.value
                return holder.interpolate(currentProgress, compliance, currentState)
            }
        }
    }
}
