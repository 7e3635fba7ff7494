/*
 * Models rating states: idle, draft with optional comment, sent, or failed.
 */
package unnamed

sealed class RateStatus {
    object Idle : RateStatus()
    data class Draft(val rate: String, val comment: String? = null) : RateStatus()
    data class Sent(val rate: String) : RateStatus()
    object Failed : RateStatus()
}
