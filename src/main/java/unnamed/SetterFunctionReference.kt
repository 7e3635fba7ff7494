/*
 * Function reference that passes invoke's three arguments to the wrapped property's setter.
 */
package unnamed

public class SetterFunctionReference(public val property: hZ0) : NZ0(), eZ0 {

  override fun i(): PZ0 = property

  override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?) {
    val setter = property.y()
    setter.call(arg1, arg2, arg3)
  }
}
