/*
 * Computes the pixel size an image should be decoded to. computeTargetSize returns the source size
 * unchanged for OriginalSize; otherwise it scales both source sides by one factor from
 * computeScaleFactor, so the aspect ratio is kept, and rounds each side with PixelMath.toPixels.
 */
package unnamed

import kotlin.math.max
import kotlin.math.min

object ImageSizeUtils {
    @JvmField
    val defaultValue = 0

    init {
        // Encodes the image format header signatures.
        ByteSequence.fromUtf8("GIF87a")
        ByteSequence.fromUtf8("GIF89a")
        ByteSequence.fromUtf8("RIFF")
        ByteSequence.fromUtf8("WEBP")
        ByteSequence.fromUtf8("VP8X")
        ByteSequence.fromUtf8("ftyp")
        ByteSequence.fromUtf8("msf1")
        ByteSequence.fromUtf8("hevc")
        ByteSequence.fromUtf8("hevx")
    }

    fun computeTargetSize(
        srcWidth: Int,
        srcHeight: Int,
        dstSize: TargetSize,
        scale: ScaleMode,
    ): PixelSize {
        return when (dstSize) {
            is OriginalSize -> {
                PixelSize(srcWidth, srcHeight)
            }
            is PixelSize -> {
                val multiplier =
                    computeScaleFactor(
                        srcWidth = srcWidth,
                        srcHeight = srcHeight,
                        dstWidth = dstSize.width,
                        dstHeight = dstSize.height,
                        scale = scale
                    )
                PixelSize(
                    width = PixelMath.toPixels(srcWidth * multiplier),
                    height = PixelMath.toPixels(multiplier * srcHeight)
                )
            }
        }
    }

    fun computeScaleFactor(
        srcWidth: Int,
        srcHeight: Int,
        dstWidth: Int,
        dstHeight: Int,
        scale: ScaleMode
    ): Double {
        val widthPercent = dstWidth / srcWidth.toDouble()
        val heightPercent = dstHeight / srcHeight.toDouble()

        // For example, a 200x100 source and a 100x100 target give ratios 0.5 and 1.0: FILL picks
        // 1.0 (200x100, covering the target) and FIT picks 0.5 (100x50, fitting inside it).
        return when (scale) {
            ScaleMode.FILL -> max(widthPercent, heightPercent)
            ScaleMode.FIT -> min(widthPercent, heightPercent)
        }
    }
}
