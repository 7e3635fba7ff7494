/*
 * Adapts HttpUrl values for UrlConverter: the string form comes from toString, and the URL itself
 * passes through unchanged.
 */
package unnamed

class HttpUrlConverter(converter: Converter?) : UrlConverter<HttpUrl>(converter) {
    override fun toStringValue(data: HttpUrl): String {
        return data.toString()
    }

    override fun toHttpUrl(data: HttpUrl): HttpUrl {
        return data
    }
}
