/*
 * Holds drawing properties together with a density source and tracks which of those properties
 * changed. Each setter writes only when the new value differs, and then ORs a bit into
 * changedFlags, so the mask builds up the set of fields that changed. The unit conversions go
 * through density or through DensityConversions, passing this. density must therefore be set
 * before any of them runs.
 */
package unnamed

class ProgressView : DensityScope {
    @JvmField
    var density: DensityScope? = null
    @JvmField
    var changedFlags: Int = 0

    @JvmField
    var width = 0f
    @JvmField
    var height = 0f
    @JvmField
    var top = 0f
    @JvmField
    var left = 0f
    @JvmField
    var right = 0f
    @JvmField
    var radius = 0f
    /**
     * A packed Long. setSize and setOffset compare it using PackedColor.isEqualTo rather than !=.
     */
    @JvmField
    var size: Long = 0L
    @JvmField
    var offset: Long = 0L
    @JvmField
    var pivotX = 0f
    @JvmField
    var pivotY = 0f
    @JvmField
    var rotation = 0f
    @JvmField
    var alpha = 0f
    @JvmField
    var backgroundColor: Long = 0L
    @JvmField
    var shape: TextStyleSpec? = null
    @JvmField
    var clip = false

    @JvmField
    var colorMode = 0
    @JvmField
    var timestamp = 0L

    override fun pxToSp(value: Float): Long {
        // Converts pixels to dp first, then dp to sp. With a density of 2, 300 px becomes 150 dp
        // before the sp step.
        return DensityConversions.dpToSp(this, pxToDp(value))
    }

    override fun intPxToDp(value: Int): Float {
        return value / getDensity()
    }

    override fun pxToDp(value: Float): Float {
        return value / getDensity()
    }

    override fun fontScale(): Float {
        return density!!.fontScale()
    }

    override fun dpToPx(value: Float): Float {
        return getDensity() * value
    }

    override fun roundSpToPx(value: Long): Int {
        // Rounds the float pixel value returned by spToPx to an Int.
        return FloatRounding.roundToInt(spToPx(value))
    }

    override fun roundDpToPx(value: Float): Int {
        return DensityConversions.roundDpToPx(this, value)
    }

    fun setTop(value: Float) {
        if (top != value) {
            changedFlags = changedFlags or 0x4
            top = value
        }
    }

    override fun dpSizeToSize(value: Long): Long {
        return DensityConversions.dpSizeToSize(value, this)
    }

    fun setSize(value: Long) {
        if (!PackedColor.isEqualTo(this.size, value)) {
            changedFlags = changedFlags or 0x40
            size = value
        }
    }

    fun setWidth(value: Float) {
        if (width != value) {
            changedFlags = changedFlags or 0x1
            width = value
        }
    }

    fun setHeight(value: Float) {
        if (height != value) {
            changedFlags = changedFlags or 0x2
            height = value
        }
    }

    override fun spToPx(value: Long): Float {
        return DensityConversions.spToPx(value, this)
    }

    override fun getDensity(): Float {
        return density!!.getDensity()
    }

    fun setRadius(value: Float) {
        if (radius != value) {
            changedFlags = changedFlags or 0x20
            radius = value
        }
    }

    override fun sizeToDpSize(value: Long): Long {
        return DensityConversions.sizeToDpSize(value, this)
    }

    fun setShape(value: TextStyleSpec?) {
        // The != comparison on objects uses equals, so a shape that is equal but a distinct
        // instance sets no flag.
        if (shape != value) {
            changedFlags = changedFlags or 0x2000
            shape = value
        }
    }

    fun setOffset(value: Long) {
        if (!PackedColor.isEqualTo(offset, value)) {
            changedFlags = changedFlags or 0x80
            offset = value
        }
    }

    fun setBackgroundColor(value: Long) {
        val flag = backgroundColor
        if (flag != value) {
            changedFlags = changedFlags or 0x1000
            backgroundColor = value
        }
    }

    fun setLeft(value: Float) {
        if (left != value) {
            changedFlags = changedFlags or 0x8
            left = value
        }
    }

    fun setRight(value: Float) {
        if (right != value) {
            changedFlags = changedFlags or 0x10
            right = value
        }
    }

    override fun spToDp(value: Long): Float {
        return DensityConversions.spToDp(value, this)
    }
}
