/*
 * Obtains a DataStore through the companion's delegate and wraps its data with an error fallback,
 * exposing the combined result as dataFlow. Construction also launches a collecting coroutine on a
 * scope built from the background dispatcher.
 */
package unnamed

import android.content.Context
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext

class SessionStore(context: Context, backgroundDispatcher: CoroutineContext) : SessionStoreApi {
    @JvmField
    val context: Context = context
    @JvmField
    val backgroundDispatcher: CoroutineContext = backgroundDispatcher
    @JvmField
    val latestValue: AtomicReference<Any?> = AtomicReference()
    @JvmField
    val dataFlow: CombinedFlow

    init {
        val property = SessionStoreProperties.delegatedProperties[0]
        val data = (dataStoreDelegate.getValue(context, property) as DataStoreHandle).getData()
        val fallback = ErrorFallbackLambda(3, 1, null)
        val guarded = CombinedFlow(data, fallback)
        dataFlow = CombinedFlow(23, guarded, this)
        // Collection starts during construction, so the dispatcher must be usable before the store
        // is created.
        Launcher.launch(SharedUtils.scopeOf(backgroundDispatcher), null, null, SessionCollectLambda(this, null), 3)
    }

    companion object {
        @JvmField
        val properties = SessionStoreProperties()
        /**
         * The delegate is stored in the companion, so every instance resolves the same store name
         * and corruption handler.
         */
        @JvmField
        val dataStoreDelegate: DataStoreDelegate = DataStoreDelegates.create(
            SessionStoreConfig.storeName,
            CorruptionHandler(SharedLambdas.corruptionFallback)
        )
    }
}
