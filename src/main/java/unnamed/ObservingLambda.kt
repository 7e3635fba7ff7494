/*
 * A single lambda class whose kind field selects one of four jobs. Kind 0 records state reads made
 * during a derived-state calculation. Kinds 1 and 3 place a text field's content inside a
 * horizontal or vertical scroller, keeping the cursor in view. Kind 2 writes a name and metadata
 * into a map. The three untyped fields are cast to different types in each branch, so the
 * constructor arguments must match the kind they are used with.
 */
package unnamed

import android.util.TypedValue

import kotlin.jvm.internal.Lambda
import kotlin.math.roundToInt

class ObservingLambda(
  private val first: Any,
  private val second: Any,
  private val third: Any,
  private val index: Int,
  private val kind: Int,
  ) : Lambda<Any?>(1), (Any?) -> Any? {
      /**
       * Builds a kind 2 instance: the two strings become first and second, value becomes third,
       * and the integer becomes index.
       */
      constructor(s: String, s1: String, i: Int, value: TypedValue) : this(s, s1, value, i, 2)

      override fun invoke(v: Any?): Any? {
        when (kind) {
          0 -> {
            // a derived state must not read itself
            if (v === (first as DerivedState)) {
              throw IllegalStateException("A derived state calculation cannot read itself")
            }
            // record the read state object with the smallest nesting level seen so far
            if (v is StateObject) {
              // Example: a ref value of 5 and an index of 2 give a target level of 3.
              val target: Int = (second as IntRef).element - index
              val dependencies = third as ValueHolder<Any>
              val keyIndex: Int = dependencies.findKeyIndex(v)
              // With the target 3 and an existing entry of 1, 1 is kept; a new key with no entry
              // gets 3.
              val level: Int = minOf(target, if (keyIndex >= 0) dependencies.values[keyIndex] else Int.MAX_VALUE)
              var slot: Int = dependencies.findInsertIndex(v)
              if (slot < 0) {
                // A negative insert index encodes the insertion point as its bitwise complement,
                // so inv() recovers it.
                slot = slot.inv()
              }
              // Writing key and value at the same slot keeps both arrays aligned.
              dependencies.keys[slot] = v
              dependencies.values[slot] = level
            }
          }
          1 -> {
            val scope = v as PlacementScope
            val layout = second as HorizontalScrollLayout
            val cursorOffset: Int = layout.cursorOffset
            val layoutResult = (layout.layoutResultProvider.state as TextFieldState).layoutResult()?.value
            val measureScope = first as MeasureScope
            // Only the horizontal branch honours layout direction; the vertical branch always
            // passes false.
            val rtl: Boolean = measureScope.layoutDirection == LayoutDirection.Rtl
            val placeable = third as ContentBox
            val cursorRect = cursorRectInScroller(measureScope, cursorOffset, layout.transformedText, layoutResult, rtl, placeable.width)
            val position = layout.position
            // The scroll position is updated from the cursor rectangle before the content is
            // placed, so placement uses the new offset.
            position.update(Orientation.Horizontal, cursorRect, index, placeable.width)
            // The content moves left by the scroll offset, rounded to whole pixels.
            scope.placeRelative(placeable, (-position.offsetState.floatValue).roundToInt(), 0)
          }
          2 -> {
            val map = v as MutableMap<String, Any?>
            // The name is written before the metadata, and the metadata entry replaces any value
            // already under KEY_META_DATA.
            ExtraDataWriter.writeName(first as String, map)
            val density: Int = (third as TypedValue).density
            val metaData = MetaData(second as String, index, density)
            map.put("KEY_META_DATA", metaData)
          }
          else -> {
            val scope = v as PlacementScope
            val layout = second as VerticalScrollLayout
            val cursorOffset: Int = layout.cursorOffset
            val layoutResult = (layout.layoutResultProvider.state as TextFieldState).layoutResult()?.value
            val placeable = third as ContentBox
            val cursorRect = cursorRectInScroller(first as MeasureScope, cursorOffset, layout.transformedText, layoutResult, false, placeable.width)
            val position = layout.position
            // The vertical branch measures its viewport by the placeable's height, where the
            // horizontal one uses its width.
            position.update(Orientation.Vertical, cursorRect, index, placeable.height)
            scope.placeRelative(placeable, 0, (-position.offsetState.floatValue).roundToInt())
          }
        }
        return Unit
      }
  }
