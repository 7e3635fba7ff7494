/*
 * Serves image results from a memory cache before handing the request further down the interceptor
 * chain, and writes fresh results back to the cache. A cache key comes from the component
 * registry; when no key can be made, the request bypasses the cache completely. Read and write
 * each follow the request's memory cache policy. Any failure while reading or writing is logged as
 * a warning and treated as a miss or as a skipped write, so a cache fault never replaces the
 * result. The two mapper functions convert between chain results and stored values.
 */
package unnamed

public class MemoryCacheInterceptor(
    memoryCache: () -> MemoryCacheStore,
    private val mapToMemoryValue: (ImageFilter) -> Any?,
    private val mapToImageResult: (Any) -> ImageFilter?,
) : MemoryCacheInterceptorApi {

    /**
     * Through this Lazy, the store is requested only when a read or write policy is enabled.
     */
    private val memoryCache: Lazy<MemoryCacheStore> = LazyFactory.create(memoryCache)

    public override suspend fun intercept(chain: InterceptorChain): ImageFilter {
        val request = chain.request
        val options = chain.options()
        val moduleContext = chain.moduleContext
        val bridge = moduleContext.bridge as ActionBridge
        val key = (moduleContext.registry as Lazy<ComponentRegistry>).value.key(request.data, options, CachePolicy.Memory)
            ?: return chain.proceed(request)

        val cached = runCatching {
            if (options.memoryCachePolicy.readEnabled) {
                val cache = memoryCache.value
                // The main cache is checked first, and the fallback cache only on a main-cache
                // miss; a stored value that the mapper cannot convert counts as a miss.
                val value = cache.mainCache.get(key) ?: cache.fallbackCache.lookup(key)
                if (value != null) mapToImageResult(value) else null
            } else {
                null
            }
        }

        val primary = bridge.primary as Logger22
        val exceptionOrNull = cached.exceptionOrNull()
        if (exceptionOrNull != null) {
            AppUtils.logWarning(primary, "MemoryCacheInterceptor", request.data, exceptionOrNull, ProviderFactory2.cacheReadErrorText)
        }
        val cachedResult = cached.getOrNull()
        // The emit happens on both paths, after the read attempt and before returning a hit or
        // proceeding.
        chain.emit(EmptyUnit)
        if (cachedResult != null) {
            AppUtils.logDebug(primary, "MemoryCacheInterceptor", request.data, ProviderFactory2.cacheReadText)
            return cachedResult
        }
        // On a miss or read failure, the result comes from the rest of the chain and is returned
        // whether or not storing it succeeds.
        val result = chain.proceed(request)
        val stored = runCatching {
            // Nothing is stored when writing is disabled or when the mapper returns null for the
            // result.
            val memoryValue = if (options.memoryCachePolicy.writeEnabled) mapToMemoryValue(result) else null
            if (memoryValue != null) {
                memoryCache.value.mainCache.store(memoryValue, key)
                true
            } else {
                false
            }
        }

        val exceptionOrNull2 = stored.exceptionOrNull()
        if (exceptionOrNull2 != null) {
            AppUtils.logWarning(primary, "MemoryCacheInterceptor", request.data, exceptionOrNull2, ProviderFactory2.cacheWriteErrorText)
        }
        if (stored.getOrNull() == true) {
            AppUtils.logDebug(primary, "MemoryCacheInterceptor", request.data, ProviderFactory2.cacheWriteText)
        }
        return result
    }
}
