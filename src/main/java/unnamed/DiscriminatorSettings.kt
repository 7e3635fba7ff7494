/*
 * Holds a discriminator, which may be null only when kind is 1, plus an enabled flag.
 */
package unnamed

public class DiscriminatorSettings(discriminator: String?, kind: Int, public val enabled: Boolean) {
    public val discriminator: String? = when (kind) {
        1 -> discriminator
        else -> discriminator!!
    }
}
