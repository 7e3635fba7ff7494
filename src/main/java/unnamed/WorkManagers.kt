/*
 * Lets WorkManager's set-up be written as plain calls and property assignments. A
 * DelegatingWorkerFactory collects factories through factories.add, and a Configuration.Builder
 * takes one through workerFactory. WorkConfig then builds the Configuration, and
 * WorkManagers.initialize installs it. WorkManager.initialize throws if WorkManager is already
 * initialized, so it must run once per process.
 */
package unnamed

import android.content.Context
import androidx.work.Configuration
import androidx.work.DelegatingWorkerFactory
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerFactory

// WorkManager's set-up under the names that AppImpl calls.
typealias CompositeWorkerFactory = DelegatingWorkerFactory
typealias WorkConfigBuilder = Configuration.Builder
typealias WorkerFactoryBase = WorkerFactory
typealias WorkerInstance = ListenableWorker
typealias InjectingWorkerFactory = KoinWorkerFactory

/** The factories a DelegatingWorkerFactory asks in turn; add is addFactory. */
val DelegatingWorkerFactory.factories: WorkerFactories get() = WorkerFactories(this)

class WorkerFactories(private val owner: DelegatingWorkerFactory) {
    fun add(factory: WorkerFactory) = owner.addFactory(factory)
}

var Configuration.Builder.workerFactory: WorkerFactory
    /**
     * The getter is hidden, so only writes compile, and a read would throw.
     */
    @Deprecated("write-only", level = DeprecationLevel.HIDDEN) get() = throw UnsupportedOperationException()
    set(value) {
        setWorkerFactory(value)
    }

fun WorkConfig(builder: Configuration.Builder): Configuration = builder.build()

object WorkManagers {
    fun initialize(context: Context, configuration: Configuration) = WorkManager.initialize(context, configuration)
}
