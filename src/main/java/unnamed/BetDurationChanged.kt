/*
 * Dialog event that carries one string, the available bet duration name.
 */
package unnamed

internal data class BetDurationChanged(val availableBetDurationName: String,
): DialogEvent()
