/*
 * Supplies an object chosen by id: new instances for most ids, and platform singletons for ids 2
 * to 4, which must be non-null.
 */
package unnamed

import com.google.firebase.perf.config.RemoteConfigManager
import com.google.firebase.perf.session.SessionManager

class ServiceProvider2(
    val id: Int,
) : InstanceProvider<Any> {

    /**
     * source is ignored; only id selects the object.
     */
    constructor(source: Any?, id: Int) : this(id)

    public override fun get(): Any = when (id) {
        // Id 0 yields ThresholdSettings with threshold 3000.0; ids outside 0 to 6 yield
        // CloseBracket.
        0 -> ThresholdSettings().apply { threshold = 3000.0 }
        1 -> SurfaceRegistry()
        2 -> {
            val config = PerformanceConfig.getInstance()
            // Each singleton passes through ProviderChecks.checkNotNull before it is returned.
            ProviderChecks.checkNotNull(config, "Cannot return null from a non-@Nullable @Provides method")
            config
        }
        3 -> {
            val manager = RemoteConfigManager.getInstance()
            ProviderChecks.checkNotNull(manager, "Cannot return null from a non-@Nullable @Provides method")
            manager
        }
        4 -> {
            val manager = SessionManager.getInstance()
            ProviderChecks.checkNotNull(manager, "Cannot return null from a non-@Nullable @Provides method")
            manager
        }
        5 -> StartupTracer()
        6 -> BeginCallTrill()
        else -> CloseBracket()
    }
}
