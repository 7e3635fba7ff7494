/*
 * Value pairing a token string with an optional Long delay.
 */
package unnamed

data class RywData(val rywToken: String, val rywDelay: Long?)
