/*
 * Keeps two boolean trade settings in DataStore-backed preferences and exposes each as a flow.
 * clear removes both keys in turn, using a frame whose label says which removal to continue after
 * a suspension. The setter writes one key and passes suspension through. All three must use the
 * same key strings.
 */
package unnamed

import kotlin.Unit

class TradeSettingsStore(preferences: Preferences) : TradeSettings {
    val preferences: Preferences
    val isOneClickCloseTrade: ValueFlow<Boolean>
    val isCloseActiveTradeOnStop: ValueFlow<Boolean>

    init {
        this.preferences = preferences
        val store = preferences as DataStorePreferences
        // The key spelling here must match the strings that clear and the setter use.
        this.isOneClickCloseTrade = store.booleanFlow("IS_ONE_CLICK_CLOSE_TRADE", false)
        this.isCloseActiveTradeOnStop = store.booleanFlow("IS_CLOSE_ACTIVE_TRADE_ON_STOP", false)
    }

    // Removes both settings; the frame's label tells which removal to resume after
    fun clear(continuation: BaseContinuation): Any? {
        val frame: ClearSettingsContinuation
        // A set high bit marks a frame that is being resumed; the bit is cleared and the frame
        // reused, otherwise a new frame wraps the caller's continuation.
        if (continuation is ClearSettingsContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            continuation.label -= Int.MIN_VALUE
            frame = continuation
        } else {
            frame = ClearSettingsContinuation(this, continuation)
        }
        val result = frame.result
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        val prefs = preferences
        when (frame.label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                // Set before the edit so a resume skips to removing the second key.
                frame.label = 1
                val holder = (prefs as DataStorePreferences).store as StoreHolder
                val removal = RemoveKeyAction("IS_ONE_CLICK_CLOSE_TRADE", null)
                if (StoreOperations.edit(holder.dataStore, removal, frame) === suspended) {
                    return suspended
                }
            }
            // A label-1 resume falls through to the second removal.
            1 -> ResultChecks.throwOnFailure(result)
            2 -> {
                ResultChecks.throwOnFailure(result)
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // After this edit the work is done, so a label-2 resume only checks for failure and
        // returns.
        frame.label = 2
        val holder = (prefs as DataStorePreferences).store as StoreHolder
        val removal = RemoveKeyAction("IS_CLOSE_ACTIVE_TRADE_ON_STOP", null)
        if (StoreOperations.edit(holder.dataStore, removal, frame) === suspended) {
            return suspended
        }
        return Unit
    }

    /**
     * Returns the suspension marker if the write suspends, otherwise Unit.
     */
    fun setCloseActiveTradeOnStop(z: Boolean, continuation: SuspendLambda2): Any? {
        val outcome = (preferences as DataStorePreferences).putBoolean("IS_CLOSE_ACTIVE_TRADE_ON_STOP", z, continuation)
        if (outcome === CoroutineState.COROUTINE_SUSPENDED) {
            return outcome
        }
        return Unit
    }
}
