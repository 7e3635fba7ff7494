/*
 * Exposes each stored trading choice as a flow over one preferences store and provides suspend
 * writers for some of them. Plain strings go through stringPreferenceFlow, maps and lists through
 * getSerializableFlow with a codec, and a few flows are wrapped in MappingFlow with a numeric
 * selector. Writers either call tokenStorage or edit the underlying DataStore directly. Robot
 * duration is reached only through the DataStore, under a long key.
 */
package unnamed

import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

open class TradingPreferences(private val preferences: HttpConfig) : ApiClient {

    /**
     * The cast happens on every access, and the fields below use it while the object is built.
     * Construction therefore throws unless preferences is a TokenStorageImpl.
     */
    private val tokenStorage get() = preferences as TokenStorageImpl

    val selectedAccountId = stringPreferenceFlow(preferences, "SELECTED_ACCOUNT_ID")
    
    /**
     * The source is nullable, so an absent account type reaches MappingFlow as null rather than as
     * a default.
     */
    val selectedAccountType = MappingFlow(tokenStorage.getNullableStringFlow("SELECTED_ACCOUNT_TYPE"), 4)
    
    val selectedWebViewAccountId = stringPreferenceFlow(preferences, "SELECTED_WEB_VIEW_ACCOUNT_ID")
    
    /**
     * Defaults to an empty map. saveInitialAmount writes with the same KeyValueSerializer shape,
     * so reads and writes agree on the encoding.
     */
    val initialAmount = tokenStorage.getSerializableFlow(
        "INITIAL_AMOUNT",
        emptyMap<String, Long>(),
        KeyValueSerializer(StringCodec, LongCodec, 1),
    )
    
    val assetAutoSelection = tokenStorage.getBooleanFlow("ASSET_AUTO_SELECTION", false)
    
    val lastShownError = stringPreferenceFlow(preferences, "LAST_SHOWN_ERROR")
    
    val profitLimit = tokenStorage.getSerializableFlow(
        "PROFIT_LIMIT",
        emptyMap<String, ProfitLimit>(),
        KeyValueSerializer(StringCodec, ProfitLimit.serializer(), 1),
    )
    
    /**
     * Stored as the indicator key, matching what saveSelectedIndicator writes; defaultIndicator's
     * key is the fallback when nothing is stored.
     */
    val selectedIndicator = MappingFlow(
        tokenStorage.getStringFlow("SELECTED_INDICATOR", defaultIndicator.key),
        5,
    )
    
    val selectedAsset = stringPreferenceFlow(preferences, "SELECTED_ASSET")
    
    // Read straight from the data store, falling back to 0 when nothing is stored.
    val robotDuration = wrapFlow(
        LongPreferenceFlow((tokenStorage.store as DataStoreHolder).dataStore.data, 0L),
    )
    
    /**
     * Stored by strategy name, with defaultStrategy's name as the fallback.
     */
    val selectedStrategy = MappingFlow(
        tokenStorage.getStringFlow("SELECTED_STRATEGY", defaultStrategy.name),
        6,
    )
    
    /**
     * Reads as an empty list until anything has been stored.
     */
    val startedDemoIds = tokenStorage.getSerializableFlow(
        "STARTED_DEMO_IDS",
        emptyList<Long>(),
        CollectionCodec(LongCodec, 2),
    )

    // Removes every stored selection, one key after another.
    override suspend fun loadSelections() {
        // Each removal is its own edit, so if one fails the earlier keys stay removed.
        editPreferences((tokenStorage.store as DataStoreHolder).dataStore) { it.remove(stringPreferencesKey("SELECTED_ACCOUNT_ID")) }
        editPreferences((tokenStorage.store as DataStoreHolder).dataStore) { it.remove(stringPreferencesKey("SELECTED_ACCOUNT_TYPE")) }
        editPreferences((tokenStorage.store as DataStoreHolder).dataStore) { it.remove(stringPreferencesKey("SELECTED_WEB_VIEW_ACCOUNT_ID")) }
        editPreferences((tokenStorage.store as DataStoreHolder).dataStore) { it.remove(stringPreferencesKey("INITIAL_AMOUNT")) }
        editPreferences((tokenStorage.store as DataStoreHolder).dataStore) { it.remove(stringPreferencesKey("ASSET_AUTO_SELECTION")) }
        editPreferences((tokenStorage.store as DataStoreHolder).dataStore) { it.remove(stringPreferencesKey("LAST_SHOWN_ERROR")) }
        editPreferences((tokenStorage.store as DataStoreHolder).dataStore) { it.remove(stringPreferencesKey("PROFIT_LIMIT")) }
        editPreferences((tokenStorage.store as DataStoreHolder).dataStore) { it.remove(stringPreferencesKey("SELECTED_INDICATOR")) }
        editPreferences((tokenStorage.store as DataStoreHolder).dataStore) { it.remove(stringPreferencesKey("SELECTED_ASSET")) }
        // DataStore preference keys compare by name, so this string key also removes the long
        // value written by setRobotDuration.
        editPreferences((tokenStorage.store as DataStoreHolder).dataStore) { it.remove(stringPreferencesKey("SELECTED_ROBOT_DURATION")) }
        editPreferences((tokenStorage.store as DataStoreHolder).dataStore) { it.remove(stringPreferencesKey("SELECTED_STRATEGY")) }
        editPreferences((tokenStorage.store as DataStoreHolder).dataStore) { it.remove(stringPreferencesKey("STARTED_DEMO_IDS")) }
    }

    /**
     * Writes the id first and then the type, under the keys that selectedAccountId and
     * selectedAccountType read.
     */
    override suspend fun saveSelectedAccount(account: Account2) {
        tokenStorage.putString("SELECTED_ACCOUNT_ID", account.accountId)
        tokenStorage.putString("SELECTED_ACCOUNT_TYPE", account.type.value)
    }

    /**
     * Written under a long key straight through the DataStore, the same source robotDuration reads
     * with a fallback of 0.
     */
    final override suspend fun setRobotDuration(duration: Long) {
        editPreferences((tokenStorage.store as DataStoreHolder).dataStore) {
            it[longPreferencesKey("SELECTED_ROBOT_DURATION")] = duration
        }
    }

    final override suspend fun saveInitialAmount(amount: Map<String, Long>?) {
        tokenStorage.putSerializable(
            "INITIAL_AMOUNT",
            amount,
            KeyValueSerializer(StringCodec, LongCodec, 1),
        )
    }

    /**
     * Stored under the key that lastShownError reads.
     */
    final override suspend fun saveLastShownError(error: String?) {
        tokenStorage.putString("LAST_SHOWN_ERROR", error)
    }

    /**
     * Stores only the key, which selectedIndicator maps back through MappingFlow.
     */
    final override suspend fun saveSelectedIndicator(type: IndicatorType) {
        tokenStorage.putString("SELECTED_INDICATOR", type.key)
    }

    companion object {
        @JvmField
        val defaultStrategy = TradingStrategy.Optimal

        @JvmField
        val defaultIndicator = Indicator.Default
    }
}
