/*
 * Decodes an image into a drawable with Android's ImageDecoder while holding a permit from the
 * shared mutex. fetch acquires the permit and builds a ComposeViewRef for the request. It then
 * picks an ImageDecoder.Source, decodes with configureDecoder as the header callback, and
 * afterwards deletes any temp file the source needed. createImageSource first tries asset, content
 * URI or same-package resource metadata. Otherwise it reads the raw source, which is wrapped first
 * when it starts with one of two headers. That source becomes a byte array, a ByteBuffer or a temp
 * file, depending on SDK level. configureDecoder picks the allocator and a target size bounded by
 * the options.
 */
package unnamed

import android.content.Context
import android.graphics.ImageDecoder
import android.os.Build
import java.io.File
import java.nio.ByteBuffer
import kotlin.math.min

class ImageDecoderFetcher(
    val context: Context,
    val request: SourceOrigin,
    val options: SettingsSource,
    val mutex: Disposable,
    val decodeCompressed: Boolean
) : Fetcher {

    override suspend fun fetch(): FetchResult {
        // acquire is called before the try, so the release in finally runs only after a successful
        // acquire.
        mutex.acquire()
        try {
            // runInterruptible runs the blocking decode so that coroutine cancellation interrupts
            // the thread.
            return runInterruptible {
                val ref = ComposeViewRef(request, { context.cacheDir }, null)
                try {
                    val source = createImageSource(ref)
                    val drawable = ImageDecoder.decodeDrawable(source) { decoder, info, _ ->
                        configureDecoder(decoder, info)
                    }
                    FetchResult(drawable)
                } finally {
                    // Deletes the file at ref.cacheDirectory, which createImageSource sets only
                    // below Android R. It runs whether decoding succeeded or threw.
                    ref.cacheDirectory?.toFile()?.delete()
                }
            }
        } finally {
            mutex.release()
        }
    }

    fun configureDecoder(decoder: ImageDecoder, info: ImageDecoder.ImageInfo) {
        // Hardware allocation is used only when the requested bitmap config reports hardware;
        // every other config gets software allocation.
        decoder.allocator = if (options.extras.bitmapConfig().isHardware()) {
            ImageDecoder.ALLOCATOR_HARDWARE
        } else {
            ImageDecoder.ALLOCATOR_SOFTWARE
        }
        val width = info.size.width
        val height = info.size.height
        val size = options.size
        var maxImageSize = options.maxImageSize
        // A known, non-empty requested size further limits the decoded dimensions.
        if (size != ImageSize.Unspecified && !size.isEmpty()) {
            // The smaller requested side replaces maxImageSize only if it is not larger; e.g. a
            // 300x500 request with maxImageSize 400 gives 300, while 600x800 keeps 400.
            val sizeLimit = min(size.width, size.height).toInt()
            if (sizeLimit <= maxImageSize) {
                maxImageSize = sizeLimit
            }
        }
        // The decoded image's own width and height are scaled against the limit chosen above.
        val targetSize = computeTargetSize(width, height, maxImageSize)
        decoder.setTargetSize(targetSize.first, targetSize.second)
        DecoderHelper.applyDefaults(decoder)
        decoder.isUnpremultipliedRequired = false
    }

    fun createImageSource(ref: ComposeViewRef): ImageDecoder.Source {
        val origin = ref.origin
        val metadata = origin.extra["KEY_META_DATA"]
        when {
            // Each metadata kind returns its source early; resource metadata from another package
            // falls through to reading the raw source.
            metadata is MetaDataHolder -> {
                return ImageDecoder.createSource(context.assets, metadata.fileName)
            }
            metadata is ImageMetadata -> {
                return ImageDecoder.createSource(context.contentResolver, metadata.uri)
            }
            metadata is ResourceMetadata -> {
                if (metadata.packageName == context.packageName) {
                    return ImageDecoder.createSource(context.resources, metadata.resId)
                }
            }
        }

        var source = origin.source
        if (decodeCompressed) {
            // Sources starting with either header are wrapped before decoding.
            if (source.rangeEquals(0L, PRIMARY_HEADER) || source.rangeEquals(0L, SECONDARY_HEADER)) {
                // The source is replaced with a buffered wrapper, so every later read goes through
                // WrappingSource.
                source = WrappingSource(source).buffer()
            }
        }
        return when {
            // From S the decoder takes the byte array directly; on R the same bytes are wrapped in
            // a ByteBuffer.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                ImageDecoder.createSource(source.readByteArray())
            }
            Build.VERSION.SDK_INT == Build.VERSION_CODES.R -> {
                ImageDecoder.createSource(ByteBuffer.wrap(source.readByteArray()))
            }
            else -> {
                // Create an image source from a temp file.
                var path = ref.cacheDirectory
                // A path already stored on ref is reused instead of writing the source again.
                if (path == null) {
                    val directory = ref.cacheDirectoryProvider.invoke()
                    check(directory.isDirectory) { "cacheDirectory must be a directory." }
                    // Passing null gives the file the default suffix; all bytes are written before
                    // ref records the path, which fetch later deletes.
                    val tempFile = File.createTempFile("tmp", null, directory)
                    path = tempFile.toFilePath()
                    LocalFiles.SYSTEM.sink(path).buffer().use { it.writeAll(source) }
                    ref.cacheDirectory = path
                }
                ImageDecoder.createSource(path.toFile())
            }
        }
    }
}
