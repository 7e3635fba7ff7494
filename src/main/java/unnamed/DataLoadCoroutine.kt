/*
 * Reads the owner's DataStore data through q01.d0, wraps a mutable copy of the preferences' a()
 * map in gj1 with true, and applies it with PreferencesStore.applyPreferences.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class DataLoadCoroutine(val owner: PreferencesStore) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val data = owner.dataStore.data
        val preferences = q01.d0(data)

        PreferencesStore.applyPreferences(
            owner, gj1(preferences.a().toMutableMap(), true)
        )
    }
}
