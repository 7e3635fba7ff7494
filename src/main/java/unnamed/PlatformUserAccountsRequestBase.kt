package unnamed

import kotlinx.serialization.Serializable

/**
 * Defaults to requesting only the accounts list.
 */
@Serializable
data class PlatformUserAccountsRequestBase(
        val list: List<String> = listOf("accounts"),
)
