/*
 * A padded time-field directive: ZERO padding passes 2 and null, SPACE passes 1 and 2, and any
 * other padding passes 1 and null. Equality uses only the padding.
 */
package unnamed

class PaddedNumberDirective(@JvmField val padding: FieldPadding) : UnsignedFieldDirective(
    TimeFieldSpecs.paddedFieldSpec,
    if (padding == FieldPadding.ZERO) 2 else 1,
    if (padding == FieldPadding.SPACE) 2 else null
) {

    /**
     * Directives are equal exactly when their padding references are identical.
     */
    override fun equals(other: Any?): Boolean {
        if (other is PaddedNumberDirective) {
            if (this.padding === other.padding) {
                return true
            }
        }

        return false
    }

    override fun hashCode(): Int {
        return this.padding.hashCode()
    }
}
