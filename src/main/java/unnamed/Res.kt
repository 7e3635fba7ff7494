/*
 * Points each string key at a byte range of a single resource file, and Compose resources reads
 * that range to get the text. offset is where a record starts and size is its length. The records
 * sit back to back with one byte between them: about covers bytes 0 to 20, and account_status
 * starts at 22. If the file changes without these numbers changing, a key reads the wrong bytes.
 */
package unnamed

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * The app's Compose string resources that the account screen reads as Res.string.*: each key points at
 * its record in composeResources/unnamed/values/strings.commonMain.cvr (in the assets), by offset and size.
 */
object Res {
    /**
     * All entries are built when Res.string is first accessed, and each is a fixed value from then
     * on.
     */
    object string {
        val about: StringResource = entry("about", 0, 21)
        val account_status: StringResource = entry("account_status", 22, 42)
        val balance: StringResource = entry("balance", 65, 27)
        val create_new_account: StringResource = entry("create_new_account", 93, 50)
        val days: StringResource = entry("days", 144, 20)
        val demo_account: StringResource = entry("demo_account", 165, 36)
        val deposit: StringResource = entry("deposit", 202, 27)
        val help: StringResource = entry("help", 230, 20)
        val join_telegram: StringResource = entry("join_telegram", 251, 41)
        val logout: StringResource = entry("logout", 293, 26)
        val profile: StringResource = entry("profile", 320, 27)
        val real_account: StringResource = entry("real_account", 348, 36)
        val top_up_your_account: StringResource = entry("top_up_your_account", 385, 55)
        val withdraw: StringResource = entry("withdraw", 441, 28)
    }

    private const val STRINGS = "composeResources/unnamed/values/strings.commonMain.cvr"

    /**
     * For example, about becomes StringResource("string:about", "about", ...). Its item has an
     * empty qualifier set, so the same record serves every locale and configuration.
     */
    @OptIn(InternalResourceApi::class)
    private fun entry(key: String, offset: Long, size: Long) =
        StringResource("string:$key", key, setOf(ResourceItem(emptySet(), STRINGS, offset, size)))
}
