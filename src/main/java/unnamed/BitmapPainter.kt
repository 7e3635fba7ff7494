/*
 * Draws a chosen rectangle of an image's bitmap, scaled to fill the whole draw area, with alpha,
 * color filter and filter quality applied. Offsets and sizes are packed longs: the upper 32 bits
 * hold x or width, and the lower 32 bits hold y or height. The constructor rejects invalid
 * regions. applyAlpha and applyColorFilter store values that every later draw reads, and equality
 * covers only the image, the region and the filter quality.
 */
package unnamed

class BitmapPainter(
    val image: Layout2,
    val srcOffset: Long,
    val srcSize: Long
) : ImageRenderer() {

    var filterQuality: Int = 1

    /**
     * For example, if srcSize packs width 100 and height 50, the shifts read 100 and 50, and an
     * 80-wide bitmap makes require throw IllegalArgumentException.
     */
    init {
        // Offset and size must be non-negative and the source area must fit inside the bitmap
        require(
            (srcOffset shr 32).toInt() >= 0 &&
                (srcOffset and 0xffffffffL).toInt() >= 0 &&
                (srcSize shr 32).toInt() >= 0 &&
                (srcSize and 0xffffffffL).toInt() >= 0 &&
                (srcSize shr 32).toInt() <= image.bitmap.width &&
                (srcSize and 0xffffffffL).toInt() <= image.bitmap.height
        )
    }

    var alpha: Float = 1.0f

    /**
     * Returning true reports that this painter applies alpha itself; the stored value takes effect
     * on the next draw.
     */
    override fun applyAlpha(alpha: Float): Boolean {
        this.alpha = alpha
        return true
    }

    var colorFilter: ColorFilterHolder? = null

    override fun applyColorFilter(colorFilter: ColorFilterHolder?): Boolean {
        this.colorFilter = colorFilter
        return true
    }

    val packedSize: Long = srcSize

    /**
     * The reported size is the source region's size, not the whole bitmap's.
     */
    override fun intrinsicSize(): Long = AppUtils.toIntSize(packedSize)

    override fun draw(scope: PaintScope) {
        // The destination size is the draw area rounded to whole pixels, so 99.6 by 50.2 becomes
        // 100 by 50 and the region is stretched to fill it.
        FloatKt.drawImage(
            scope,
            image,
            srcOffset,
            srcSize,
            AppUtils.toLongPair(
                MathUtil.roundToInt(ConvertUtils.width(scope.size())),
                MathUtil.roundToInt(ConvertUtils.height(scope.size()))
            ),
            alpha,
            colorFilter,
            filterQuality,
            328
        )
    }

    /**
     * Return true if the object passed is another Painter with the same input parameters.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BitmapPainter) return false

        // Alpha and color filter are not compared, so painters that differ only in those are
        // equal.
        if (image != other.image) return false
        if (!OffsetValue.equal(srcOffset, other.srcOffset)) return false
        if (!SizeValue.equal(srcSize, other.srcSize)) return false
        if (!ChannelUtils.isSame(filterQuality, other.filterQuality)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = image.hashCode()
        result = 31 * result + srcOffset.hashCode()
        result = 31 * result + srcSize.hashCode()
        result = 31 * result + filterQuality
        return result
    }

    override fun toString(): String {
        return buildString {
            append("BitmapPainter(image=")
            append(image)
            append(", srcOffset=")
            append(OffsetValue.format(srcOffset))
            append(", srcSize=")
            append(SizeValue.format(srcSize))
            append(", filterQuality=")
            append(
                when {
                    ChannelUtils.isSame(filterQuality, 0) -> "None"
                    ChannelUtils.isSame(filterQuality, 1) -> "Low"
                    ChannelUtils.isSame(filterQuality, 2) -> "Medium"
                    ChannelUtils.isSame(filterQuality, 3) -> "High"
                    else -> "Unknown"
                }
            )
            append(')')
        }
    }
}
