/*
 * Holds a balance amount as a Double together with its currency string.
 */
package unnamed

data class Balance(

	val balance: Double,

	val balanceCurrency: String
)
