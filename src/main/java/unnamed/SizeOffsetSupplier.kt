/*
 * Each call returns 65536 plus the next NumberSource.instance value.
 */
package unnamed

object SizeOffsetSupplier : () -> Int {
    override fun invoke(): Int {
        return 65536 + NumberSource.instance.next()
    }
}
