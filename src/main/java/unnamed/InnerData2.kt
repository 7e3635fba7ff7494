/*
 * Serializable data class holding a list of PlatformAccount entries.
 */
package unnamed

@KotlinxSerializable
data class InnerData2(
    val accounts: List<PlatformAccount>,
)
