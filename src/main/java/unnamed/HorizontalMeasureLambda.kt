/*
 * Wraps measureItem as a one-argument function of the item index, so a caller can measure items by
 * index on demand; every other argument is captured when the object is built.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class HorizontalMeasureLambda(
    private val measureScope: ItemMeasureScope,
    private val startOffset: Long,
    private val spaces: ItemProvider,
    private val spacing: Long,
    private val state: HorizontalAlignment,
    private val itemCount: Boolean,
    private val maxSize: Int,
    private val orientation: Int,
) : Lambda<Any?>(1), Function1<Int, Any?> {

    override operator fun invoke(index: Int): Any? {
        return when (orientation) {
            // Horizontal orientation and vertical-center alignment are fixed here, and the layout
            // direction is read from measureScope at each call rather than captured.
            0 -> measureItem(measureScope, index, startOffset, spaces, spacing, Orientation.Horizontal, ParserQualifier.verticalCenter, state, measureScope.layoutScope.layoutDirection, itemCount, maxSize)
            else -> measureItem(measureScope, index, startOffset, spaces, spacing, Orientation.Horizontal, ParserQualifier.verticalCenter, state, measureScope.layoutScope.layoutDirection, itemCount, maxSize)
        }
    }
}
