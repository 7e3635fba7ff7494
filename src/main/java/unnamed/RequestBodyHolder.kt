/*
 * Holds a request body's type, length and byte source, built from either a content-type string or
 * an already parsed media type. mode records which constructor ran and decides how contentType and
 * getSource read the shared fields.
 */
package unnamed

class RequestBodyHolder : Holder {
    @JvmField val mode: Int

    @JvmField val content: Any?

    @JvmField val length: Long

    @JvmField val source: ByteSource

    constructor(mediaType: MediaType?, contentLength: Long, source: Buffer2) : super() {
        this.mode = 1
        this.content = mediaType
        length = contentLength
        this.source = source
    }

    constructor(contentType: String?, contentLength: Long, source: BufferedSource) : super() {
        this.mode = 0
        this.content = contentType
        length = contentLength
        this.source = source
    }

    override fun contentLength(): Long {
        return length
    }

    override fun contentType(): MediaType? {
        when (mode) {
            0 -> {
                // A null string yields null, and so does a string that fails to parse, in place of
                // the IllegalArgumentException.
                val x = content as String?
                return if (x == null)
                    null
                else
                    try {
                        MediaTypes.parse(x)
                    } catch (e: IllegalArgumentException) {
                        null
                    }
            }
            else -> return content as MediaType?
        }
    }

    override fun getSource(): ByteSource {
        when (mode) {
            // Casts back to the concrete source type that the matching constructor stored.
            0 -> return source as BufferedSource
            else -> return source as Buffer2
        }
    }
}
