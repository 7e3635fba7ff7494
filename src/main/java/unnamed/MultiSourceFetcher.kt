package unnamed

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.VectorDrawable
import android.net.Uri
import android.provider.ContactsContract
import android.webkit.MimeTypeMap
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import okio.buffer
import okio.source

class MultiSourceFetcher private constructor(private val dependency: Any, private val kind: Int) : Fetcher {
    constructor(decoder: PhoneTextWatcher) : this(decoder, 2)

    constructor(context: Context, kind: Int) : this(context as Any, kind)

    override fun handles(data: Any): Boolean {
        when (kind) {
            0 -> {
                val path = (data as Uri).pathSegments
                return data.scheme == "file" &&
                    path.firstOrNull() == "android_asset"
            }
            1 -> {
                return (data as Uri).scheme == "content"
            }
            else -> {
                return true
            }
        }
    }

    override fun getKey(data: Any): String? {
        return when (kind) {
            0, 1 -> (data as Uri).toString()
            else -> null
        }
    }

    override suspend fun fetch(
        pool: BitmapPool,
        data: Any,
        size: Dimension,
        options: Options
    ): FetchResult {
        when (kind) {
            0 -> {
                val contextq = dependency as Context
                val path: String = (data as Uri).pathSegments.drop(1).joinToString("/")
                val source = contextq.assets.open(path).source().buffer()
                return SourceResult(
                    source = source,
                    mimeType = MimeTypeMap.getSingleton().getMimeTypeFromUrl(path),
                    dataSource = DataSource.DISK
                )
            }
            1 -> {
                val uri = data as Uri
                // Contact display photos are opened through an asset file descriptor; a null there
                // ends in IllegalStateException with the message below, as does a null stream in
                // the other branch.
                val inputStream = if (uri.authority == ContactsContract.AUTHORITY && uri.lastPathSegment == ContactsContract.Contacts.Photo.DISPLAY_PHOTO) {
                    val contextq = dependency as Context
                    checkNotNull(contextq.contentResolver.openAssetFileDescriptor(uri, "r")?.createInputStream()) {
                        "Unable to find a contact photo associated with '$uri'."
                    }
                } else {
                    val contextq = dependency as Context
                    contextq.contentResolver.openInputStream(uri) ?: error("Unable to open '$uri'.")
                }
                return SourceResult(
                    source = inputStream.source().buffer(),
                    mimeType = getMimeType(uri),
                    dataSource = DataSource.DISK
                )
            }
            else -> {
                var drawable: Drawable = data as Drawable
                var isVector = false
                // Only vector drawables are decoded into a bitmap, and isVector records that;
                // other drawables pass through unchanged.
                if (drawable is VectorDrawableCompat || drawable is VectorDrawable) {
                    isVector = true
                    drawable = BitmapDrawable(options.context.resources, (dependency as PhoneTextWatcher).decode(data as Drawable, options.config, size, options.scale, options.premultipliedAlpha))
                }
                return DrawableResult(drawable, isVector, DataSource.MEMORY)
            }
        }
    }

    private fun getMimeType(uri: Uri): String? {
        val contextq = dependency as Context
        return contextq.contentResolver.getType(uri)
    }
}
