/*
 * Exposes one balance change as read-only amount, bonus, account id and group.
 */
package unnamed

/** A change of an account's balance as the platform pushes it. */
interface BalanceChangedResponse {
    val amount: Double
    val amountBonus: Long
    val accountId: Long
    val group: String
}
