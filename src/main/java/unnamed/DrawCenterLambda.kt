package unnamed

import kotlin.jvm.internal.Lambda

/**
 * Places one layout inside a PlacementScope, and kind chooses the offset. Kind 0 moves it back by
 * half the margin and recentres it against its measured size. Kind 1 moves it forward by half the
 * margin on both axes. Any other kind moves it up by the whole margin.
 */
class DrawCenterLambda(
  private val margin: Int,
  private val kind: Int,
  private val layout: ContentBox,
  ) : Lambda<Any?>(1), (Any?) -> Any? {
      override fun invoke(p: Any?): Any? {
        when (kind) {
          0 -> {
            val scope = p as PlacementScope
            // Integer division truncates toward zero, so a margin of 7 gives -3.
            val offset: Int = -margin / 2
            val box: ContentBox = layout
            // shift by half the margin, corrected for the difference to the measured size
            scope.placeWithLayer(box, offset - (box.width - box.measuredWidth()) / 2, offset - (box.height - box.measuredHeight()) / 2)
          }
          1 -> {
            val scope = p as PlacementScope
            val offset: Int = margin / 2
            scope.place(layout, offset, offset)
          }
          else -> {
            val scope = p as PlacementScope
            scope.place(layout, 0, -margin)
          }
        }
        return Unit
      }
  }
