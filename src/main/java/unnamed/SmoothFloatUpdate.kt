/*
 * Moves a shared float toward the first argument by the easing's step of the remaining difference.
 */
package unnamed

import kotlin.Function2
import kotlin.jvm.internal.Ref

class SmoothFloatUpdate(private val ref: Ref.FloatRef, private val easing: ScopeValue): Function2<Float, Float, Unit> {
    override fun invoke(p1: Float, p2: Float) {
        val current = ref.element
        ref.element = current + easing.step(p1 - current)
    }
}
