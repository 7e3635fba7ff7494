package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import java.nio.ByteBuffer

/**
 * A [Fetcher] that maps a `data:` [String], a [Bitmap], a [ByteArray], a [ByteBuffer] or a [Drawable]
 * to a [SourceResult]; [id] selects which of these types is accepted.
 */
class DataMapper2(id: Int) : Fetcher {

    @JvmField
    val id = id

    private companion object {
        private const val ID_STRING = 0
        private const val ID_BITMAP = 1
        private const val ID_BYTE_ARRAY = 2
        private const val ID_BYTE_BUFFER = 3
    }

    /**
     * Returns null when data is not the type that id selects. A String also needs the "data:"
     * prefix.
     */
    override fun fetch(data: Any, options: Options2): SourceResult? {
        when (id) {
            ID_STRING -> {
                if (data !is String) return null
                return if (data.startsWith("data:")) DataUriSource2(data, 0) else null
            }
            ID_BITMAP -> {
                if (data !is Bitmap) return null
                return BitmapSource2(data, 9)
            }
            ID_BYTE_ARRAY -> {
                if (data !is ByteArray) return null
                return ByteArraySource2(data)
            }
            ID_BYTE_BUFFER -> {
                if (data !is ByteBuffer) return null
                return ByteBufferSource2(data)
            }
            else -> {
                if (data !is Drawable) return null
                return DrawableSource2(data)
            }
        }
    }
}
