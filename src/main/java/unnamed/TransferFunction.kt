/*
 * A fun interface, so any lambda from Double to Double can serve as a transfer function.
 */
package unnamed

/** A color space's transfer function, applied to one component. */
fun interface TransferFunction {
    fun applyTransfer(value: Double): Double
}
