/*
 * Wraps a JsonParser format in a ResponseDecoder; any other format yields null.
 */
package unnamed

class FormatterFactory {
    fun createFormatter(format: DataFormat): FormatHandler? {
        return if (format is JsonParser) ResponseDecoder(format) else null
    }
}
