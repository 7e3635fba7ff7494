package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * Defaults to requesting only the accounts list.
 */
@Serializable
data class PlatformUserAccountsRequestBase(
        val list: List<String> = listOf("accounts"),
) {
    /** The decoding constructor: mask has bit 0 set when list was read; without it the default stands. */
    @Suppress("UNCHECKED_CAST")
    constructor(mask: Int, list: List<Any?>?) : this(if ((mask and 1) != 0) list as List<String> else listOf("accounts"))

    companion object {
        @Suppress("UNCHECKED_CAST")
        val childSerializers: Array<Lazy<KSerializer<Any?>>> = arrayOf(lazy { ListSerializer(String.serializer()) as KSerializer<Any?> })
    }
}
