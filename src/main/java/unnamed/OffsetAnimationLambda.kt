/*
 * Runs a fling for an anchored drag along the state's orientation. It takes the velocity component
 * from dragStart, lets flingBehavior animate it through a drag callback, and writes the value it
 * returns back into offsetHolder on the same axis. The other axis keeps the value offsetHolder
 * held at the start.
 */
package unnamed

import kotlin.jvm.internal.Ref

class OffsetAnimationLambda(
  private val owner: AnchoredDragState,
  private val offsetHolder: Ref.LongRef,
  private val dragStart: Long,
  ) : suspend (ScopeValue) -> Unit {

  override suspend fun invoke(value: ScopeValue) {
    val state = owner
    val callback = DragCallbackImpl(state, DragFrame(20, state, value))
    val flingBehavior = state.flingBehavior
    val start: Long = offsetHolder.element
    val available: Float = if (state.orientation == Orientation.Horizontal) DragMath.x(dragStart) else DragMath.y(dragStart)
    // velocities are mirrored when the direction is reversed
    var remaining: Float = flingBehavior.animate(callback, if (state.reverseDirection) available * -1 else available)
    if (state.reverseDirection) {
      remaining *= -1f
    }
    // offsetHolder is shared with the caller, which reads the new value after this block finishes.
    offsetHolder.element = if (state.orientation == Orientation.Horizontal) {
      DragMath.copy(start, x = remaining)
    } else {
      DragMath.copy(start, y = remaining)
    }
  }
}
