/*
 * Holds an account's id, amount and type, caching the amount as a Double.
 */
package unnamed

data class Account2(
    val id: String,
    val amount: Amount,
    val type: AccountType,
) {

    val amountValue: Double = MoneyUtils.toDouble(amount.value)

    override fun toString(): String = "Account(id=$id, amount=$amount, type=$type)"
}
