/*
 * Three locks serialize read-modify-write updates of trading preferences. Each function takes its
 * own mutex, reads the current value as the first value of a preference flow, copies it into a
 * mutable collection, changes it, and writes it back. The lock is released in finally even if the
 * change or the save throws. Two callers of the same function therefore cannot overwrite each
 * other's changes, but only while every writer goes through these functions.
 */
package unnamed

abstract class SettingsStore2 {
    companion object {
        @JvmField
        val mapUpdateMutex = LockFactory.create()

        @JvmField
        val profitLimitMutex = LockFactory.create()

        @JvmField
        val startedDemoMutex = LockFactory.create()

        @JvmStatic
        suspend fun addStartedDemoId(settings: TradingSettings, demoId: Long) {
            startedDemoMutex.lock(null)
            try {
                val preferences2 = settings as TradingPreferences
                @Suppress("UNCHECKED_CAST")
                val set = SetConversions.toMutableSet(CoroutineCalls.firstValue(preferences2.startedDemoIds) as Iterable<Long>)
                // An id that is already present leaves the set unchanged, so adding it twice
                // writes the same set.
                set.add(demoId)
                (preferences2.preferences as PreferenceStore).put(
                    "STARTED_DEMO_IDS",
                    SetConversions.toSet(set),
                    CollectionSerializer(LongValueSerializer.instance, 2)
                )
            } finally {
                startedDemoMutex.unlock(null)
            }
        }

        @JvmStatic
        suspend fun updateMap(settings: TradingSettings, update: (suspend (MutableMap<String, Any>) -> Unit)) {
            mapUpdateMutex.lock(null)
            try {
                val preferences2 = settings as TradingPreferences
                @Suppress("UNCHECKED_CAST")
                val map = MapConversions.toMutableMap(CoroutineCalls.firstValue(preferences2.initialAmount) as Map<String, Any>)
                // The suspend block edits the copy in place while the lock is held, and its
                // changes are saved only if it returns normally.
                update(map)
                preferences2.saveInitialAmount(MapConversions.toMap(map))
            } finally {
                mapUpdateMutex.unlock(null)
            }
        }

        @JvmStatic
        suspend fun updateProfitLimit(settings: TradingSettings, update: (suspend (MutableMap<String, ProfitLimit>) -> Unit)) {
            // This mutex is separate from the map one, so a profit-limit update and an
            // initial-amount update can run at the same time.
            profitLimitMutex.lock(null)
            try {
                val preferences2 = settings as TradingPreferences
                @Suppress("UNCHECKED_CAST")
                val map = MapConversions.toMutableMap(CoroutineCalls.firstValue(preferences2.profitLimit) as Map<String, ProfitLimit>)
                update(map)
                (preferences2.preferences as PreferenceStore).put(
                    "PROFIT_LIMIT",
                    MapConversions.toMap(map),
                    PairedSerializer(StringValueSerializer.instance, ProfitLimit.Companion.serializer(), 1)
                )
            } finally {
                profitLimitMutex.unlock(null)
            }
        }
    }
}
