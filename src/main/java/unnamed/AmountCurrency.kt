package unnamed

data class AmountCurrency(
    val minAmountValue: Long,
    val maxAmountValue: Long,
    val code: String,
    val symbol: String
) {
    // Code and symbol come first in the hash and in the text form.
    override fun hashCode(): Int {
        // Same fields as the data class default, but in a different order, so hashes differ from
        // it.
        var result = code.hashCode()
        result = result * 31 + symbol.hashCode()
        result = result * 31 + minAmountValue.hashCode()
        result = result * 31 + maxAmountValue.hashCode()
        return result
    }

    override fun toString(): String =
        "AmountCurrency(code=$code, symbol=$symbol, minAmountValue=$minAmountValue, maxAmountValue=$maxAmountValue)"
}
