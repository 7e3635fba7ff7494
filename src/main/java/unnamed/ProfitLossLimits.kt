/*
 * Stores two string-keyed maps of LimitModel through the preferences provider, one under
 * "LOSS_LIMIT" and one under "NEW_PROFIT_LIMIT". Each map is read as a flow whose default is an
 * empty map. Each update method takes its own mutex, reads the current map once and copies it. It
 * lets the caller's block edit the copy, then writes the whole copy back under the same key.
 */
package unnamed

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

class ProfitLossLimits(private val preferences: ResourceProvider): TradingPreferences(preferences), UserSettings {
    private val lossLimit: StateFlowHolder<Map<String, LimitModel>> = preferences.getFlow("LOSS_LIMIT", emptyMap(),
        serializer = MapSerializer(
            String.serializer(),
            LimitModel.serializer()
        )
    )

    private val newProfitLimit: StateFlowHolder<Map<String, LimitModel>> = preferences.getFlow("NEW_PROFIT_LIMIT", emptyMap(),
        serializer = MapSerializer(
            String.serializer(),
            LimitModel.serializer()
        )
    )

    /**
     * This lock is held across the read, the block and the write. Two updateLossLimit calls on
     * this instance therefore cannot both read the same map and overwrite each other's edits. The
     * profit map uses its own lock.
     */
    private val lossMutex = Mutex()
    suspend fun updateLossLimit(block: suspend (MutableMap<String, LimitModel>) -> Unit) {
        lossMutex.lock()
        try {
            val map = lossLimit.first().toMutableMap()
            block(map)
            preferences.put(
                "LOSS_LIMIT", map.toMap(),
                serializer = MapSerializer(
                    String.serializer(),
                    LimitModel.serializer()
                )
            )
        } finally {
            // Unlocking in finally means a block or put that throws does not leave every later
            // update waiting.
            lossMutex.unlock()
        }
    }

    private val profitMutex = Mutex()
    suspend fun updateNewProfitLimit(block: suspend (MutableMap<String, LimitModel>) -> Unit) {
        profitMutex.lock()
        try {
            val map = newProfitLimit.first().toMutableMap()
            block(map)
            preferences.put(
                "NEW_PROFIT_LIMIT", map.toMap(),
                serializer = MapSerializer(
                    String.serializer(),
                    LimitModel.serializer()
                )
            )
        } finally {
            profitMutex.unlock()
        }
    }
}
