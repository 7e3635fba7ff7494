/*
 * Decodes the image source held by a PlatformImageDecoder when invoked, and returns a
 * DrawableResult or a BitmapResult depending on the config's decodeAsDrawable flag. The finally
 * block runs on every outcome, including a thrown exception. It closes any ImageDecoder stored
 * during decoding, deletes the temporary path if one was set, and closes the source handle.
 */
package unnamed

import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import kotlin.jvm.internal.Ref

internal class DecodeImageTask(private val decoder: PlatformImageDecoder) : () -> Any {
    override fun invoke(): Any {
        // Shared holder passed to each HeaderDecodedListener, so the finally block can close
        // whatever ImageDecoder it holds. It stays null if nothing is stored.
        val processor = Ref.ObjectRef<ImageDecoder>()

        val settings = decoder.imageSource
        val registry = decoder.config
        val memoryCache = DecoderCallback(decoder, 8)
        val options = SourceHandle(settings, memoryCache)

        return try {
            val source = decoder.createSource(options)

            if (registry.decodeAsDrawable) {
                var drawable: Drawable =
                    ImageDecoder.decodeDrawable(source, HeaderDecodedListener(processor, decoder, 1))
                if (drawable is AnimatedImageDrawable) {
                    // The repeat count is set while the value is still typed as
                    // AnimatedImageDrawable. After wrapping, it is only a plain Drawable.
                    drawable.repeatCount = registry.repeatCount
                    drawable = AnimatedDrawableWrapper(drawable, registry.animationConfig)
                }
                DrawableResult(DrawableImage(drawable))
            } else {
                val bitmap = ImageDecoder.decodeBitmap(
                    source, HeaderDecodedListener(processor, decoder, 0)
                )
                BitmapResult(bitmap)
            }
        } finally {
            processor.element?.close()
            (options.tempPath as CacheDirectory?)?.let { FileSystems.local.delete(it) }
            closeQuietly(settings.handle)
        }
    }
}
