/*
 * Reads System.nanoTime() once when the object initializes and stores it as startNanos.
 */
package unnamed

object NanoTimeSource {
    @JvmField
    val startNanos: Long = System.nanoTime()

    override fun toString(): String = "TimeSource(System.nanoTime())"
}
