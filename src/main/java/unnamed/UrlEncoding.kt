/*
 * Builds percent-encoding from two byte sets and one formatter. encodeParameter turns the text
 * into UTF-8 bytes and gives each byte to EncodeLambda, which writes into one shared builder; a
 * character beyond ASCII, such as é, therefore arrives as two separate bytes. The unreserved set
 * holds 66 bytes (26 + 26 + 10 + 4), and the path set holds 14.
 */
package unnamed

/** Percent-encoding of URL parts, byte by byte through [EncodeLambda]. */
object UrlEncoding {
    /** Bytes that stand for themselves anywhere in a URL. */
    val unreservedBytes: Set<Byte> =
        (('a'..'z') + ('A'..'Z') + ('0'..'9') + listOf('-', '.', '_', '~')).map { it.code.toByte() }.toSet()

    /** Bytes that a path may hold as they are. */
    val pathSymbols: Set<Byte> =
        listOf(':', '@', '!', '$', '&', '\'', '(', ')', '*', '+', ',', ';', '=', '/').map { it.code.toByte() }.toSet()

    /**
     * "%%" writes a literal percent sign and "%02X" writes two uppercase hex digits. The mask
     * keeps negative bytes in 0 to 255: byte -61 becomes 195 and prints as %C3, where the raw Int
     * would print eight hex digits.
     */
    fun percentEncode(value: Byte): String = "%%%02X".format(value.toInt() and 0xFF)

    /** Encodes a query parameter's name or value; a space becomes '+' when [spaceToPlus]. */
    fun encodeParameter(value: String, spaceToPlus: Boolean): String =
        StringBuilder().also { builder ->
            value.toByteArray(Charsets.UTF_8).forEach(EncodeLambda(spaceToPlus, builder, encodeFull = true))
        }.toString()
}
