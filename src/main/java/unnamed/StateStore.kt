/*
 * Keeps a current state and mirrors each change into an observable StateLiveData. Callers set up a
 * StateUpdate in a lambda with a transform, plus an optional condition and callback. The update is
 * posted through the repository and evaluated against the state at the time it runs. It is
 * committed only when the condition passes and the result is non-null.
 */
package unnamed

abstract class StateStore<STATE>(schedulers: SchedulerProvider, name: String, state: STATE) : BaseRepository(schedulers, name) {
    internal var currentState: STATE = state
    internal val stateFlow = StateLiveData(state)

    /**
     * The field and the live data are set together so reads and observers agree.
     */
    private fun setState(state: STATE) {
        Logger.log("Update state to $state")
        this.currentState = state
        stateFlow.value = state
    }

    fun getState2(): STATE {
        return currentState
    }

    fun getStateFlow() = stateFlow

    fun updateState(updater: StateStore.StateUpdate<STATE>.() -> Unit) {
        post { runUpdate(updater) }
    }

    // Applies the update on the repository thread after the given delay
    fun updateStateInRepositoryThread(delay: Long = 0L, updater: StateStore.StateUpdate<STATE>.() -> Unit) {
        postDelayed(delay) { runUpdate(updater) }
    }

    // Collects an optional condition, a required transform and an optional callback for one state change
    class StateUpdate<STATE>(private val state: STATE) {
        private var onApplied: ((STATE) -> Unit)? = null
        internal var transform: ((STATE) -> STATE)? = null
        internal var condition: ((STATE) -> Boolean)? = null

        fun withTransform(call: (STATE) -> STATE): StateUpdate<STATE> {
            transform = call
            return this
        }

        fun withCondition(call: (STATE) -> Boolean): StateUpdate<STATE> {
            condition = call
            return this
        }

        fun onApplied(call: (STATE) -> Unit): StateUpdate<STATE> {
            onApplied = call
            return this
        }

        fun evaluate(): Pair<Boolean, STATE?> {
            // A null condition counts as passing. The transform runs only when the condition
            // passes, and a missing transform throws.
            return if (condition == null || condition?.invoke(state) == true) {
                val transform = this@StateUpdate.transform ?: throw IllegalArgumentException("You need to implement transform method")
                val newState = transform.invoke(state)
                // onApplied fires before the new state is committed, so getState2 inside it still
                // returns the old state.
                onApplied?.invoke(newState)
                Pair(true, newState)
            } else {
                Pair(false, null)
            }
        }
    }

    private fun StateStore<STATE>.runUpdate(updater: StateStore.StateUpdate<STATE>.() -> Unit) {
        // The snapshot is taken when the posted block runs, not when updateState was called.
        val stateUpdate = StateUpdate(getState2())
        updater.invoke(stateUpdate)
        val (success, newState) = stateUpdate.evaluate()
        if (success && newState != null) {
            setState(newState)
        }
    }
}
