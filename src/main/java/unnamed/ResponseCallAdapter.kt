/*
 * Turns an ApiCall into an observable holder that runs the call on the scheduler provider's
 * executor the first time j() fires. It hands either the wrapped response or the wrapped error to
 * l.
 */
package unnamed

import androidx.lifecycle.c
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean

/** A Call adapter for wrapping body types in [ApiResponse]. */
class ResponseCallAdapter<T>(
    private val responseType: Type,
    private val schedulers: SchedulerProvider2,
    private val responseFactory: ApiResponseFactory
) : ResponseAdapter<ApiResponse<T>> {

    override fun responseType() = responseType

    override fun adapt(call: ApiCall<T>): c<ApiResponse<T>> {
        return CallLiveData(this@ResponseCallAdapter, call)
    }

    private class CallLiveData<T>(
        private val adapter: ResponseCallAdapter<T>,
        private val call: ApiCall<T>
    ) : c<ApiResponse<T>>() {
        private val started = AtomicBoolean(false)

        override fun j() {
            // compareAndSet lets only the first j() call, on any thread, start the request.
            // Schedulers must be a SchedulerProviderImpl, or the cast throws ClassCastException.
            if (started.compareAndSet(false, true)) {
                (adapter.schedulers as SchedulerProviderImpl).executor.execute { executeCallAndPost(adapter, call) }
            }
        }

        fun <T> CallLiveData<T>.executeCallAndPost(
            adapter: ResponseCallAdapter<T>,
            call: ApiCall<T>
        ) {
            try {
                l(adapter.responseFactory.fromResponse(call.execute()))
            } catch (exception: Throwable) {
                l(adapter.responseFactory.fromError(exception))
            }
        }
    }
}
