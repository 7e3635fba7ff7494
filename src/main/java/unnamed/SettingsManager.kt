/*
 * A migration that, when run, writes a fixed widgetId into a private shared-preferences file and
 * saves it asynchronously with apply.
 */
package unnamed

import android.content.Context

class SettingsManager(
    private val context: Context,
    preferences: ApiConfig2
) : Migration(preferences) {
    override val migrationKey: String = "jivo_android_migration"
    override suspend fun migrate() {
        val preferences =
            context.getSharedPreferences("com.fensanix.sdk.session", Context.MODE_PRIVATE).edit()

        preferences.putString("widgetId", "YOUR_WIDGET_ID")
        preferences.apply()
    }
}
