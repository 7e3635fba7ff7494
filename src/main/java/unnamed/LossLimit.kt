/*
 * Pairs a loss-limit amount with an account id, and reports "loss_limit" as its label.
 */
package unnamed

data class LossLimit(
    val lossLimit: Double,
    val accountId: String
): CommonUtils2() {
    override fun label(): String = "loss_limit"
}
