/*
 * Builds image decoder fetchers that all share one pool created from the constructor's size.
 */
package unnamed

import android.content.Context

class ContextDecoderFactory(
    private val context: Context?,
    size: Int
) : DecoderFactory {

    override fun createDecoder(
        source: SourceOrigin,
        options: SettingsSource
    ): Fetcher {
        // When the constructor context is null, the context is taken from the options instead.
        return ImageDecoderFetcher(
            context = context ?: Measurements.contextFrom(options),
            source = source,
            options = options,
            contextPool = this.bitmapPool,
            applyTransformations = this.useMemoryCache
        )
    }

    private val useMemoryCache: Boolean = true
    /**
     * Created once for each factory and handed to every fetcher it builds.
     */
    private val bitmapPool: Disposable = SemaphoreConstants.newSegment(size)

}
