package unnamed

object JsonEscapes {

    private const val CHAR_ESCAPE_FLAG = 1.toByte()

    // Compact lookup table:
    // - CHAR_ESCAPE_FLAG: char must be escaped with "\uXXXX" (pre-JSON-escaped)
    // - JSON-escaped uint8 value: char must be escaped directly
    // - 0: char does not need escaping
    //
    // Note: char < 0x20 is encoded as "\uXXXX" and
    // non-BMP chars are escaped as pairs of UTF-16 surrogates,
    // which are BMP chars that do not need escaping.
    @JvmField
    val escapeFlags = ByteArray(0x5D)
    @JvmField
    val escapes = Array<String?>(escapeFlags.size) { c -> when {
        c == 0x08 -> "\\b"
        c == 0x09 -> "\\t"
        c == 0x0A -> "\\n"
        c == 0x0C -> "\\f"
        c == 0x0D -> "\\r"

        c == 0x22 || c == 0x5C -> "\\${c.toChar()}"

        c < 0x20 -> "\\u" +
                    hexDigit(c shr 12) + hexDigit(c shr 8) +
                    hexDigit(c shr 4) + hexDigit(c)

        else -> null
    }
    }.also {
        for (i in 0 until 0x20) {
            escapeFlags[i] = CHAR_ESCAPE_FLAG
        }

        escapeFlags[0x08] = 'b'.code.toByte()
        escapeFlags[0x09] = 't'.code.toByte()
        escapeFlags[0x0A] = 'n'.code.toByte()
        escapeFlags[0x0C] = 'f'.code.toByte()
        escapeFlags[0x0D] = 'r'.code.toByte()
        escapeFlags[0x22] = 0x22
        escapeFlags[0x5C] = 0x5C
    }

    @JvmStatic
    fun hexDigit(i: Int) = "0123456789abcdef"[i and 0xF]

    @JvmStatic
    fun appendEscaped(value: String, out: StringBuilder) {
        out.append('"')
        var segmentStart = 0
        value.forEachIndexed { i, c ->
            @Suppress("NULL_FOR_NONNULL_TYPE")
            if (c.code < escapes.size && escapes[c.code] != null) {
                out.append(value, segmentStart, i)
                out.append(escapes[c.code])
                segmentStart = i + 1
            }
        }

        // When nothing was escaped, the whole value is appended at once.
        if (segmentStart != 0) {
            out.append(value, segmentStart, value.length)
        } else out.append(value)

        out.append('"')
    }
}
