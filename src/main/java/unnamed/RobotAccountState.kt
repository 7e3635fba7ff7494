/*
 * Holds an account type, an amount and a currency sign, each nullable. Equality compares all
 * three, and hashCode folds them with multiplier 31, counting null as 0.
 */
package unnamed

public class RobotAccountState(
    public val accountType: AccountType?,
    public val amountValue: Double?,
    public val currencySign: String?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RobotAccountState) return false

        if (accountType != other.accountType) return false
        // Casting to Any? makes the comparison use Double.equals, so NaN equals NaN and 0.0
        // differs from -0.0, which agrees with hashCode.
        if ((amountValue as Any?) != (other.amountValue as Any?)) return false
        if (currencySign != other.currencySign) return false

        return true
    }

    override fun hashCode(): Int {
        var result = accountType?.hashCode() ?: 0
        result = 31 * result + (amountValue?.hashCode() ?: 0)
        result = 31 * result + (currencySign?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "RobotAccountState(accountType=$accountType, amountValue=$amountValue, currencySign=$currencySign)"



}
