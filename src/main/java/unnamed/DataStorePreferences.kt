/*
 * Stores and reads settings in one Preferences DataStore file named settings. Each read maps the
 * store's data flow, so it emits again when any setting changes, not only its own key. Each write
 * is a suspending edit. Typed values are written as JSON strings and decoded on read, so a key
 * must always be used with the same serializer.
 */
package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/**
 * The delegate keeps one DataStore for this file in the process; DataStore throws if two are
 * active for the same file, so all access goes through this property.
 */
private val Context.settings by preferencesDataStore("settings")

/**
 * The app's stored settings, one Preferences DataStore: flags and strings under their keys, other
 * values as JSON strings through their serializers. Each read is a flow of the stored value.
 */
class DataStorePreferences(context: Context) {
    // The application context keeps the store apart from any activity's lifetime.
    val dataStore: DataStore<androidx.datastore.preferences.core.Preferences> = context.applicationContext.settings

    // A missing key gives the default: getBoolean("x", true) emits true until putBoolean stores
    // false.
    fun getBoolean(key: String, default: Boolean): Flow<Boolean> = readBoolean(key).map { it ?: default }

    fun readBoolean(key: String): Flow<Boolean?> = dataStore.data.map { it[booleanPreferencesKey(key)] }

    suspend fun putBoolean(key: String, value: Boolean) {
        dataStore.edit { it[booleanPreferencesKey(key)] = value }
    }

    fun observeString(key: String): Flow<String?> = dataStore.data.map { it[stringPreferencesKey(key)] }

    suspend fun putString(key: String, value: String) {
        dataStore.edit { it[stringPreferencesKey(key)] = value }
    }

    // A missing key gives default; a stored string that does not decode makes the flow throw
    // SerializationException rather than fall back.
    fun <T> getFlow(key: String, default: T, serializer: KSerializer<T>): Flow<T> =
        observeString(key).map { stored -> stored?.let { Json.decodeFromString(serializer, it) } ?: default }

    fun <T> observe(key: String, default: T, serializer: KSerializer<T>): Flow<T> = getFlow(key, default, serializer)

    // Overwrites any earlier value; it reads back through getFlow only with the same serializer.
    suspend fun <T> put(key: String, value: T, serializer: KSerializer<T>) = putString(key, Json.encodeToString(serializer, value))
}

typealias ResourceProvider = DataStorePreferences
typealias PreferencesStore = DataStorePreferences
typealias TokenStorageImpl = DataStorePreferences

/** The stored settings as one read of the DataStore gives them. */
typealias SettingsSnapshot = androidx.datastore.preferences.core.Preferences

/** The key of a stored setting; keys compare by name, whatever type they are made with. */
@Suppress("UNCHECKED_CAST")
fun <T> SettingKey(name: String): androidx.datastore.preferences.core.Preferences.Key<T> =
    stringPreferencesKey(name) as androidx.datastore.preferences.core.Preferences.Key<T>
