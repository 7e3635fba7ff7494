/*
 * Exposes one name value for the suspend keyword, built once on first use.
 */
package unnamed

object At2 {
    @JvmField
    val a: yw0 = yw0("kotlin.suspend")

    init {
        UD(tn2.i, Jj1.l("suspend"))
    }
}
