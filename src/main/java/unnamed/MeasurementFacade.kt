/*
 * Wraps each operation on the held MeasurementApi in a coroutine started by async in a new scope
 * on DispatcherHolder.dispatcher. The resulting Deferred is handed to scopeWithJob, which yields
 * the ResultFuture returned to callers. Every public method follows this pattern and differs only
 * in the block class it builds from this facade and its request arguments. Calls return without
 * waiting for the block to run.
 */
package unnamed

import android.net.Uri
import android.view.InputEvent

class MeasurementFacade(val mMeasurementManager: MeasurementApi) {
    /** Deletes registrations */
    fun deleteRegistrations(deletionRequest: RegistrationDeletionRequest): ResultFuture<Void?> = scopeWithJob(
        CoroutineBuilders.async(
            ScopeFactory.create(DispatcherHolder.dispatcher),
            block = DeleteRegistrationsBlock(this, deletionRequest),
        ),
    )

    /**
     * Unlike the other methods, this future carries an Int status produced by GetStatusBlock
     * rather than Void.
     */
    fun measurementApiStatus(): ResultFuture<Int> = scopeWithJob(
        CoroutineBuilders.async(
            ScopeFactory.create(DispatcherHolder.dispatcher),
            block = GetStatusBlock(this),
        ),
    )

    /** Register Attribution source */
    fun registerSource(
        attributionSource: Uri,
        inputEvent: InputEvent?
    ): ResultFuture<Void?> = scopeWithJob(
        CoroutineBuilders.async(
            ScopeFactory.create(DispatcherHolder.dispatcher),
            block = RegisterSourceBlock(this, attributionSource, inputEvent),
        ),
    )

    /** Registers a trigger */
    fun registerTrigger(trigger: Uri): ResultFuture<Void?> = scopeWithJob(
        CoroutineBuilders.async(
            ScopeFactory.create(DispatcherHolder.dispatcher),
            block = RegisterTriggerBlock(this, trigger),
        ),
    )

    /** Registers a web source */
    fun registerWebSource(
        request: WebSourceRequest
    ): ResultFuture<Void?> = scopeWithJob(
        CoroutineBuilders.async(
            ScopeFactory.create(DispatcherHolder.dispatcher),
            block = RegisterWebSourceBlock(this, request),
        ),
    )

    /** Registers a web trigger */
    fun registerWebTrigger(
        request: WebTriggerRequest
    ): ResultFuture<Void?> = scopeWithJob(
        CoroutineBuilders.async(
            ScopeFactory.create(DispatcherHolder.dispatcher),
            block = RegisterWebTriggerBlock(this, request),
        ),
    )
}
