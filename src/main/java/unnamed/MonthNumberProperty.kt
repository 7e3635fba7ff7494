/*
 * Exposes a reference to MonthNumberHolder's monthNumber property as a reusable value.
 */
package unnamed

object MonthNumberProperty {
    val monthNumberProperty = MonthNumberHolder::monthNumber
}
