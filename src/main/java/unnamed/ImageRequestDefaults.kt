/*
 * Holds one fixed set of default options for image requests. It has value-based equals, hashCode
 * and toString over all twelve properties, and the companion holds one shared instance.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build

/** Default options for image requests. */
internal class ImageRequestDefaults {

    /**
     * Requests run on the background dispatcher and use NONE as their transition.
     */
    val dispatcher: Dispatcher = DispatcherProvider.background

    val transition: MemoryCachePolicy = MemoryCachePolicy.NONE

    val precision: ColorSpaceValue = ColorSpaceValue.AUTOMATIC

    /** [Bitmap.Config.HARDWARE] from API 26 on, [Bitmap.Config.ARGB_8888] before. */
    val bitmapConfig: Bitmap.Config =
        if (Build.VERSION.SDK_INT >= 26) Bitmap.Config.HARDWARE else Bitmap.Config.ARGB_8888

    /**
     * Hardware bitmaps are allowed and RGB_565 is not, while the placeholder, error and fallback
     * drawables are all null.
     */
    val allowHardware: Boolean = true

    val allowRgb565: Boolean = false

    val placeholder: Drawable? = null

    val error: Drawable? = null

    val fallback: Drawable? = null

    /** All cache policies are enabled by default. */
    val memoryCachePolicy: TransformationItem = TransformationItem.ENABLED
    val diskCachePolicy: TransformationItem = TransformationItem.ENABLED
    val networkCachePolicy: TransformationItem = TransformationItem.ENABLED

    /**
     * Two instances are equal when every property matches, compared in the same order that
     * hashCode combines them.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || other is ImageRequestDefaults &&
            dispatcher == other.dispatcher &&
            transition == other.transition &&
            precision == other.precision &&
            bitmapConfig == other.bitmapConfig &&
            allowHardware == other.allowHardware &&
            allowRgb565 == other.allowRgb565 &&
            placeholder == other.placeholder &&
            error == other.error &&
            fallback == other.fallback &&
            memoryCachePolicy == other.memoryCachePolicy &&
            diskCachePolicy == other.diskCachePolicy &&
            networkCachePolicy == other.networkCachePolicy
    }

    /**
     * Each step multiplies by 31 and adds the next hash, and the null drawables hash as 0 through
     * Kotlin's nullable hashCode.
     */
    override fun hashCode(): Int {
        var result = dispatcher.hashCode()
        result = 31 * result + transition.hashCode()
        result = 31 * result + precision.hashCode()
        result = 31 * result + bitmapConfig.hashCode()
        result = 31 * result + allowHardware.hashCode()
        result = 31 * result + allowRgb565.hashCode()
        result = 31 * result + placeholder.hashCode()
        result = 31 * result + error.hashCode()
        result = 31 * result + fallback.hashCode()
        result = 31 * result + memoryCachePolicy.hashCode()
        result = 31 * result + diskCachePolicy.hashCode()
        result = 31 * result + networkCachePolicy.hashCode()
        return result
    }

    /**
     * The label reads DefaultRequestOptions rather than the class name.
     */
    override fun toString(): String {
        return "DefaultRequestOptions(" +
            "dispatcher=$dispatcher, " +
            "transition=$transition, " +
            "precision=$precision, " +
            "bitmapConfig=$bitmapConfig, " +
            "allowHardware=$allowHardware, " +
            "allowRgb565=$allowRgb565, " +
            "placeholder=$placeholder, " +
            "error=$error, " +
            "fallback=$fallback, " +
            "memoryCachePolicy=$memoryCachePolicy, " +
            "diskCachePolicy=$diskCachePolicy, " +
            "networkCachePolicy=$networkCachePolicy)"
    }

    companion object {

        /**
         * One shared instance, created when the companion object is first used.
         */
        val DEFAULT: ImageRequestDefaults = ImageRequestDefaults()
    }
}
