/*
 * Resolves font requests through a shared cache: loadFont shifts the requested weight by the
 * configured adjustment and builds a FontRequest, and resolveFont then returns a cached cacheable
 * result or runs a FontLoadTask and stores its result. Cache reads and writes hold the cache's
 * lock, but the load itself runs outside it, and any load failure is rethrown as
 * IllegalStateException with the cause kept.
 */
package unnamed

import kotlin.coroutines.EmptyCoroutineContext

public class FontRepository(
    val owner: SystemFontLoader,
    val config: FontAdjustments,
) : FontProvider {
    val cache: FontCache = FontCaches.shared
    val listAdapter: FontListAdapter = FontListAdapter()

    init {
        // The load scope is created here but not kept.
        val context = FontListAdapter.handler + FontDispatchers.cacheDispatcher + EmptyCoroutineContext
        ScopeFactory.create(context + SupervisingJob(null))
    }

    val platformAdapter: PlatformFontAdapter = PlatformFontAdapter(1)

    init {
        DefaultTypefaceFactory(this, 3)
    }

    public fun resolveFont(key: FontRequest): FontResult {
        val cache = this.cache
        val loader = FontLoadTask(24, this, key)
        // A cached result is only reused when it is cacheable; otherwise it is dropped and reloaded.
        synchronized(cache.lock) {
            val cached = cache.entries.get(key)
            if (cached != null) {
                if (cached.isCacheable) {
                    return cached
                }
                cache.entries.remove(key)
            }
        }
        val result = try {
            loader.invoke(AsyncFontCallback(3, cache, key)) as FontResult
        } catch (e: Exception) {
            throw IllegalStateException("Could not load font", e)
        }
        synchronized(cache.lock) {
            // Because loading runs unlocked, another thread may have stored this key meanwhile, so
            // the first stored result wins while this caller still returns its own.
            if (cache.entries.get(key) == null && result.isCacheable) {
                cache.entries.put(key, result)
            }
        }
        return result
    }

    public fun loadFont(
        font: FontFamilySpec,
        style: FontWeightSpec,
        codePoints: Int,
        variant: Int,
    ): FontResult {
        // A weightAdjustment of 0 or Int.MAX_VALUE leaves the style unchanged; otherwise the
        // weight is shifted and clamped, so 900 + 300 becomes 1000 and 100 - 200 becomes 1.
        val adjustedStyle = if (config.weightAdjustment != 0 && config.weightAdjustment != Int.MAX_VALUE) {
            FontWeightSpec((style.weight + config.weightAdjustment).coerceIn(1, 1000))
        } else {
            style
        }
        val key = FontRequest(font, adjustedStyle, codePoints, variant, null)
        return resolveFont(key)
    }
}
