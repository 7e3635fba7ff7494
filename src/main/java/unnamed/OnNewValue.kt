/*
 * Value event carrying a new string; being a data class, it compares by value.
 */
package unnamed

data class OnNewValue(val value: String) : ValueEvent
