/*
 * Serializable balance record for one currency and group; its toString labels it Data rather than
 * with the class name.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class AccountBalance(
    val id: Long,
    val currencyCode: String,
    val group: String,
    val balance: Balance
) {
    override fun toString(): String =
        "Data(id=$id, currencyCode=$currencyCode, group=$group, balance=$balance)"
}
