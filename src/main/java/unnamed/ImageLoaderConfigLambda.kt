/*
 * Builds image-loader configuration as one function class, where the variant picks which builder
 * or config object the argument is cast to. Variant 4 is the entry point: it runs variant 0 on the
 * options, the shared default settings lambda on the settings, and variant 3 on the components.
 * Variant 0 installs variant 5, which stores the context in the extras map. Variant 3 registers
 * three memory-cache interceptors, the first sized by variant 1, and a disk cache configured by
 * variant 2. Each branch changes its argument and returns Unit, and an argument of the wrong type
 * for the variant fails the cast.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context
import java.io.File
import kotlin.jvm.internal.Lambda

class ImageLoaderConfigLambda(
    val context: Context,
    val variant: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        val context = this.context
        return when (variant) {
            0 -> {
                val options = arg as RequestOptionsBuilder
                val applicationContext = context.applicationContext
                // Passes the application context rather than the caller's, so the extras hold the
                // application-wide context.
                options.extras(ImageLoaderConfigLambda(applicationContext, 5))
                Unit
            }
            1 -> {
                val config = arg as MemoryCacheConfig
                // Any exception from the lookup is swallowed by runCatching and, like a missing
                // service, falls back to 256 MB.
                val memoryClass = runCatching {
                    val activityManager = SystemServices.getSystemService(context, ActivityManager::class.java)
                    if (activityManager == null) {
                        null
                    } else if ((context.applicationInfo.flags and 0x100000) != 0) {
                        // The app requested a large heap.
                        activityManager.largeMemoryClass
                    } else {
                        activityManager.memoryClass
                    }
                }.getOrNull()
                val memoryClassMb = memoryClass ?: 256
                val megabyte = 1024.0
                // A quarter of the app's memory class, in bytes.
                val maxSize = (0.25 * memoryClassMb * megabyte * megabyte).toInt()
                if (maxSize < 0) {
                    throw IllegalArgumentException("size must be >= 0.")
                }
                config.maxSizeBytes = maxSize
                Unit
            }
            2 -> {
                val config = arg as DiskCacheConfig
                val cacheDir = context.cacheDir
                var file = File("image_cache")
                val path = file.path
                val separatorChar = File.separatorChar
                // Length of the root part of the path; 0 means the path is relative.
                val first = path.indexOf(separatorChar, 0)
                // With a leading separator, "//host/share/dir" gives first 0, second 6, third 12
                // and a root length of 13, while "/dir" gives 1.
                val rootLength = if (first == 0) {
                    if (path.length > 1 && path[1] == separatorChar) {
                        val second = path.indexOf(separatorChar, 2)
                        if (second >= 0) {
                            val third = path.indexOf(separatorChar, second + 1)
                            if (third >= 0) third + 1 else path.length
                        } else {
                            1
                        }
                    } else {
                        1
                    }
                } else if (first > 0 && path[first - 1] == ':') {
                    first + 1
                } else if (first == -1 && path.endsWith(':')) {
                    path.length
                } else {
                    0
                }
                // The fixed name "image_cache" has no separator or colon, so its root length is 0
                // and it is resolved under the app cache directory, e.g. "/cache" becomes
                // "/cache/image_cache".
                if (rootLength <= 0) {
                    val base = cacheDir.toString()
                    // Adds a separator only when the base lacks one, so no separator is doubled.
                    file = if (base.isNotEmpty() && !base.endsWith(separatorChar)) {
                        File(base + separatorChar + file)
                    } else {
                        File(base + file)
                    }
                }
                val directory = PathFactory.fromFile(file)
                config.directory = directory
                // Sets a fixed cap of 536870912 bytes (512 MiB) alongside a zero percentage.
                config.maxSizePercent = 0.0
                config.maxSizeBytes = 536870912L
                Unit
            }
            3 -> {
                val registry = arg as InterceptorRegistry
                // Variant 1 sizes the bitmap cache from the device memory class; the other two
                // caches use shared default configs.
                val bitmapCacheConfig = ImageLoaderConfigLambda(context, 1)
                val bitmapCache = MemoryCacheInterceptors.create(
                    MemoryCacheFactory(
                        CacheValueProviders.bitmapHashProvider,
                        CacheValueProviders.bitmapSizeProvider,
                        11,
                        bitmapCacheConfig,
                    ),
                    DefaultLambdas.bitmapCacheKeys,
                    DefaultLambdas.bitmapCacheValues,
                )
                // Interceptors are appended in this order, so the bitmap cache precedes the
                // secondary and tertiary caches in the list.
                val interceptors = registry.interceptors
                interceptors.add(bitmapCache)
                val secondaryCache = MemoryCacheInterceptors.create(
                    MemoryCacheFactory(
                        CacheValueProviders.secondaryHashProvider,
                        CacheValueProviders.secondarySizeProvider,
                        12,
                        DefaultLambdas.secondaryCacheConfig,
                    ),
                    DefaultLambdas.secondaryCacheKeys,
                    DefaultLambdas.secondaryCacheValues,
                )
                interceptors.add(secondaryCache)
                val tertiaryCache = MemoryCacheInterceptors.create(
                    MemoryCacheFactory(
                        CacheValueProviders.tertiaryHashProvider,
                        CacheValueProviders.tertiarySizeProvider,
                        13,
                        DefaultLambdas.tertiaryCacheConfig,
                    ),
                    DefaultLambdas.tertiaryCacheKeys,
                    DefaultLambdas.tertiaryCacheValues,
                )
                interceptors.add(tertiaryCache)
                val diskCacheConfig = ImageLoaderConfigLambda(context, 2)
                val diskCacheFactory = DiskCacheDefaults.factory
                // Without a default disk cache factory no disk cache provider is set, and the
                // variant 2 directory config goes unused.
                if (diskCacheFactory != null) {
                    registry.diskCacheProvider = DiskCacheProvider(24, diskCacheFactory, diskCacheConfig)
                }
                Unit
            }
            4 -> {
                val builder = arg as ImageLoaderBuilder
                val optionsConfig = ImageLoaderConfigLambda(context, 0)
                optionsConfig.invoke(builder.options)
                val settingsConfig = DefaultLambdas.defaultSettings
                settingsConfig.invoke(builder.settings)
                val componentsConfig = ImageLoaderConfigLambda(context, 3)
                componentsConfig.invoke(builder.components)
                Unit
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val extras = arg as MutableMap<Any?, Any?>
                extras["KEY_ANDROID_CONTEXT"] = context
                Unit
            }
        }
    }
}
