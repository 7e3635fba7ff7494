/*
 * Reads and rebuilds Compose Velocity values that are passed around as packed Longs.
 */
package unnamed

import androidx.compose.ui.unit.Velocity

/** Compose's Velocity, boxed and as its packed value, under the names the compiled code gives it. */
typealias FlingVelocity = Velocity

/** Velocity.Zero packed: both components 0f. */
val Velocity.Companion.ZERO: Long get() = 0L

/**
 * Wraps the Long in a Velocity and returns its y component.
 */
fun Velocity.Companion.getY(velocity: Long): Float = Velocity(velocity).y

/** Velocity.copy as compiled: bit 1 of the mask keeps the x component, bit 2 the y component. */
fun Velocity.Companion.copy(velocity: Long, x: Float, y: Float, defaults: Int): Long {
    val value = Velocity(velocity)
    // For example, defaults 1 keeps the old x and takes y from the argument, and defaults 3
    // returns the velocity unchanged.
    val copiedX = if (defaults and 1 != 0) value.x else x
    val copiedY = if (defaults and 2 != 0) value.y else y
    return MathUtil.packTwoInts(copiedX.toRawBits(), copiedY.toRawBits())
}
