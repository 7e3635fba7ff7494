/*
 * Bundles fixed loader settings: two executors, a memory cache, a worker factory, a decoder, a
 * dispatcher and numeric limits.
 */
package unnamed

import android.os.Build
import java.util.concurrent.ExecutorService

class LoaderConfig(builder: CustomTabsBuilder) {
    val ioExecutor: ExecutorService = CoroutineCalls.newExecutor(false)
    val decodeExecutor: ExecutorService = CoroutineCalls.newExecutor(true)

    val memoryCache = ParserQualifier(28)

    /**
     * Falls back to WorkerFactoryImpl only when the builder's factory is null.
     */
    val workerFactory: xV2 = builder.workerFactory as CustomWorkerFactory?
        ?: WorkerFactoryImpl()
    val requestDecoder = ClassifierResolver.defaultInstance
    val dispatcher = BitmapSource(19)

    val parallelism = 4
    val maxSize = Int.MAX_VALUE
    /**
     * Only API 23 gets the lower limit of 10.
     */
    val maxConcurrentRequests = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
        // Lower limit on API 23
        10
    } else {
        20
    }
    val threadCount = 8
}
