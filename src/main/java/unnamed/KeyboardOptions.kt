/*
 * Keyboard settings with capitalization fixed at 0 and autocorrect on, where keyboardType and
 * imeAction take the arguments unless their default bit is set in the mask; equality, hashing and
 * text go through per-field helpers.
 */
package unnamed

class KeyboardOptions(keyboardType: Int, imeAction: Int, defaultsMask: Int) {
    val autoCorrect: Boolean
    val capitalization: Int
    val keyboardType: Int
    val imeAction: Int

    init {
        this.capitalization = 0
        this.autoCorrect = true
        // Bits 4 and 8 of the mask select the default value 1 instead of the given argument
        this.keyboardType = if (defaultsMask and 4 != 0) 1 else keyboardType
        // Mask 12 gives 1 for both fields, while mask 4 overrides only keyboardType.
        this.imeAction = if (defaultsMask and 8 != 0) 1 else imeAction
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KeyboardOptions) {
            return false
        }
        val other1 = other
        if (!DurationChecks.capitalizationEquals(this.capitalization, other1.capitalization)) {
            return false
        }
        return if (this.autoCorrect != other1.autoCorrect || !FlowKt.keyboardTypeEquals(this.keyboardType, other1.keyboardType)
            || !ImeActions.imeActionEquals(this.imeAction, other1.imeAction)) false else true
    }

    /**
     * Follows the 31-multiplier scheme with 1231/1237 for the Boolean, plus a final multiply by
     * 31.
     */
    override fun hashCode() = (((this.capitalization * 31
            + (if (this.autoCorrect) 1231 else 1237)) * 31
            + this.keyboardType) * 31
            + this.imeAction) * 31

    /**
     * platformImeOptions always prints as null since no such field is stored.
     */
    override fun toString() =
        "KeyboardOptions(capitalization=" + DurationChecks.capitalizationToString(this.capitalization) + ", autoCorrect=" + this.autoCorrect + ", keyboardType=" + FlowKt.keyboardTypeToString(this.keyboardType) + ", imeAction=" + ImeActions.imeActionToString(this.imeAction) + ", platformImeOptions=" + null + ')'
}
