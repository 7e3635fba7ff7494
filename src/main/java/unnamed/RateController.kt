/*
 * Declares the operations of a rating flow: exposing state, selecting a chat, showing settings,
 * submitting a rate, commenting, hiding, closing and clearing.
 */
package unnamed

import com.fensanix.sdk.model.pojo.rate.RateSettings

interface RateController {
    val state: AuthRepository
    fun selectChat(chatId: String)
    fun showSettings(rateSettings: RateSettings?)
    fun submitRate(rate: String)
    fun sendComment(comment: String)
    fun hide()
    fun close()
    fun clear()
}
