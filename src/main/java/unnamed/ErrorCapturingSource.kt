/*
 * Passes reads through to a delegate source. If a read throws, the exception is saved in
 * lastException and then rethrown unchanged. Both kind values do the same thing.
 */
package unnamed

class ErrorCapturingSource(
    delegate: DataSource,
    val kind: Int
) : DelegatingSource(delegate) {
    /**
     * Keeps only the latest failure. A later successful read does not clear it.
     */
    var lastException: Exception? = null

    override fun read(sink: DataBuffer, byteCount: Long): Long {
        return when (kind) {
            0 -> try {
                super.read(sink, byteCount)
            } catch (e: Exception) {
                lastException = e
                throw e
            }

            else -> try {
                super.read(sink, byteCount)
            } catch (e: Exception) {
                lastException = e
                throw e
            }
        }
    }
}
