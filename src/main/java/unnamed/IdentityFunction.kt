/*
 * A function object that returns its argument unchanged.
 */
package unnamed

internal class IdentityFunction : (Any?) -> Any? {
  override fun invoke(value: Any?): Any? {
    return value
  }

  companion object {
    val initialValue: Int = 0
  }
}
