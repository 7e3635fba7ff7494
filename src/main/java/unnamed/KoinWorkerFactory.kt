/*
 * WorkManager factory that resolves workers from the current Koin container, keyed on the worker
 * class name and given the worker parameters.
 */
package unnamed

import android.content.Context
import androidx.work.WorkerParameters
import org.koin.core.Koin

class KoinWorkerFactory: WorkerFactoryBase(), ApiSource {
    override fun getKoin(): Koin = KoinHolder.current()

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): WorkerInstance? {
        // The resolved object is cast to a nullable WorkerInstance and returned as is.
        return this.getKoin().a.d.c(WorkerInstance::class, ScopeQualifier2(workerClassName),
            LambdaDispatcher3(workerParameters, 26)
        ) as WorkerInstance?
    }
}
