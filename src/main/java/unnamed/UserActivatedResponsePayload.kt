/*
 * Serializable response payload carrying an amount, its currency, an order id and a deposit id.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class UserActivatedResponsePayload (
    val amount: Long,
    val currency: String,
    val orderId: String,
    val depositId: String
): ResponsePayload()
