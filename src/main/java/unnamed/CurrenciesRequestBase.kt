/*
 * Serializable request body whose list defaults to a single reg_currencies entry.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
public data class CurrenciesRequestBase(
  public val list: List<String> = listOf("reg_currencies"),
)
