/*
 * Abstract view model that also serves as a Flow2. Its coroutine scope comes lazily from a
 * DeferredAction built with this object. Results are handled by storing a failure in stateFlow and
 * passing successful values to handleValue; the companion helpers read state back through
 * stateSink.
 */
package unnamed

abstract class ConfigHolder(val parent: Flow2) : ViewModelBase(), Flow2 {

    val dispatcher = LazyFactory.create(DeferredAction(this, 5))
    var pendingState: StateToken?=null

    /**
     * Starts as null; compareAndSet(null, ...) only succeeds while it is still null.
     */
    val stateFlow: PanelState = FloatStateFactory.create(null)
    val stateSink = FilteredFlow(stateFlow,1)

    init {
        InitHooks.run()
    }

    /**
     * Reading this creates the lazy value on first access and then casts it to ResultFlow.
     */
    override val coroutineScope: ResultFlow get() = dispatcher.value as ResultFlow

    abstract suspend fun handleValue(value: Any?): Any?

    suspend fun handleResult(result: Result<Any?>) {
        // A failure is published once, then only successful values are handled
        result.exceptionOrNull()
            ?.let { stateFlow.compareAndSet(null, Result.failure<Any?>(it)) }

        if (result.isSuccess) {
            handleValue(result.getOrNull())
        }
    }

    companion object {
        @JvmStatic
        suspend fun ResultConfigHolder.collectState(): Result<Any?> {
            handleResult(FlowTerminals.first(parent.coroutineScope) as Result<Any?>)
            return FlowTerminals.first(stateSink) as Result<Any?>
        }

        @JvmStatic
        suspend fun UserRegistrationViewModel.collectOnce() : Any?{
            // The parent is refreshed before the state loads; the cast throws ClassCastException
            // when this view model is not a ResultConfigHolder.
            parent.refresh()
            return (this as ResultConfigHolder).loadState()
        }
    }
}
