/*
 * Exposes the local API's refresh info as a shared flow started in this view model's scope, and
 * persists refresh info under the "REFRESH_INFO" key.
 */
package unnamed

class RefreshInfoRepository(
    @JvmField val localApi: Marker3,
) : ViewModelBase(), RefreshTokenUseCase {
    @JvmField
    val refreshInfoFlow: DepositStateFlow<RefreshInfo?> =
        FlowSharing.shareIn((localApi as LocalApiImpl).refreshInfo, scope(), SharingStrategies.DEFAULT, 1)

    suspend fun saveRefreshInfo(refreshInfo: RefreshInfo?) {
        // A null value deletes the key from the data store; any other value is encoded to JSON and
        // stored as a string under the same key.
        if (refreshInfo == null) {
            val api = localApi as LocalApiImpl
            val settings = (api.storage as KeyValueStorage).settings as SettingsHolder
            DataStoreOps.remove(settings.dataStore, SettingsKey("REFRESH_INFO", null))
        } else {
            val api = localApi as LocalApiImpl
            val encoded = JsonProvider.json().encodeToString(RefreshInfo.serializer(), refreshInfo)
            (api.storage as KeyValueStorage).putString("REFRESH_INFO", encoded)
        }
    }
}
