/*
 * Migration under the key legacy_migration that removes the started demo ids and shown stories
 * entries from the preferences storage.
 */
package unnamed

class LegacyPreferencesMigration(
    preferences: ApiConfig2,
) : Migration(
    preferences = preferences,
) {
    override val migrationKey: String get() = "legacy_migration"

    override suspend fun migrate() {
        val storage = preferences.storage
        storage.remove(UserTokenKey.STARTED_DEMO_IDS)
        storage.remove(UserTokenKey.SHOWN_STORIES)
    }
}
