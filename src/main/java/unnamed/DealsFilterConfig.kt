/*
 * Serializable config holding a list of strings, which defaults to the single entry "ftt_deals".
 */
package unnamed

import kotlin.collections.List
import kotlinx.serialization.Serializable

@Serializable
class DealsFilterConfig(
    val list: List<String> = Clock2.listOf("ftt_deals"),
)
