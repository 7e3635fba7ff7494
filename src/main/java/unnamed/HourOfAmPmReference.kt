/*
 * Holds a callable reference to TimeFields.hourOfAmPm that takes the receiver as its argument.
 */
package unnamed

internal val HourOfAmPmReference = TimeFields::hourOfAmPm
