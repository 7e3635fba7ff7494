/*
 * Converts a ZonedDateTime intermediate into a FormattedDateTime and reports the wrapped format as
 * its actual format.
 */
package unnamed

class FormatConverter2(val format: FormatCache) : FormatConverterBase() {

    override fun getIntermediateFormat() = ZonedIntermediateFormat

    override fun getActualFormat() = format

    override fun convert(intermediate: ZonedDateTime): Any {
        return FormattedDateTime(intermediate)
    }
}
