/*
 * Returns an SVG decoder for a source, or null. The source counts as SVG when its extras give the
 * SVG mime type. Otherwise it counts as SVG only when it starts with the header bytes and contains
 * the tag bytes within the first 1024 bytes. Density comes from the fetcher when one is given,
 * else from the options.
 */
package unnamed

class SvgDecoderFactory(val fetcher: DensityScope?): SourceDecoderFactory {
    override fun createDecoder(source: SourceOrigin, options: SettingsSource): SourceDecoder? {
        var mimeType = source.extra["KEY_MIME_TYPE"] as? String
        val isSvg = mimeType == "image/svg+xml"

        val source = source.source;

        if (!isSvg) {
            if (!source.rangeEquals(0L, SvgMarkers.headerBytes)) return null
            val bytes = SvgMarkers.tagBytes;
            val data = bytes.bytes
            // An empty tag would match anywhere, so it is rejected with an exception.
            if (data.size <= 0) throw IllegalArgumentException("bytes is empty")
            // Look for the tag within the first 1024 bytes of the source
            val first = data[0]
            // Subtracting the tag length keeps every full match inside 1024 bytes; a 4-byte tag
            // gives a limit of 1020.
            val limit = 1024L - data.size
            var fromIndex = 0L
            var beginIndex = -1L
            while (true) {
                if (fromIndex >= limit) {
                    beginIndex = -1L
                    break
                }
                // Finds the next occurrence of the tag's first byte before the limit.
                beginIndex = source.indexOf(first, fromIndex, limit)
                // Stops when no candidate is left or the whole tag matches at the candidate;
                // otherwise the search resumes one byte past it.
                if (beginIndex == -1L || source.rangeEquals(beginIndex, bytes)) break
                fromIndex = beginIndex + 1L
            }
            if (beginIndex == -1L) return null
        }

        val density = fetcher ?: BufferUtils.createDensityInfo(Measurements.densityOf(options))
        return AnalyticsClient2(source,density,28,options);
    }
}
