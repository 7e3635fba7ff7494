/*
 * Checks a pair of BetFilter values under a flags value and a FilterContext. It uses
 * BetFilterUtils.checkPair when kind is 0 and BetMatcher.checkPair otherwise, and lets the
 * caller's ResultScope decide how a failure is reported.
 */
package unnamed

class PairCheckLambda(
    left: BetFilter,
    right: BetFilter,
    flags: Int,
    context: FilterContext,
    kind: Int
) : Function1<ResultScope, Boolean?> {
    val left: BetFilter = left
    val right: BetFilter = right
    val flags: Int = flags
    val context: FilterContext = context
    val kind: Int = kind

    // A failed check yields null instead of false when the scope is lenient.
    override fun invoke(scope: ResultScope): Boolean? {
        val fc = this.context
        // Any kind other than 0, including negative values, takes the BetMatcher branch.
        when (this.kind) {
            0 -> {
                val matched = BetFilterUtils.checkPair(
                    this.left,
                    this.right,
                    this.flags,
                    fc
                )
                // isLenient is only consulted after a failed match, so a successful check never
                // calls it.
                return if (!matched && scope.isLenient()) null else matched
            }

            else -> {
                val matched = BetMatcher.checkPair(
                    this.left,
                    this.right,
                    this.flags,
                    fc
                )
                return if (!matched && scope.isLenient()) null else matched
            }
        }
    }
}
