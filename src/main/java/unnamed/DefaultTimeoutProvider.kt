/*
 * Supplies the same fixed Long value each time it is invoked.
 */
package unnamed

object DefaultTimeoutProvider : (() -> Long) {
  override fun invoke(): Long {
    return 15000L
  }
}
