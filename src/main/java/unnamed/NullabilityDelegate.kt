/*
 * Delegating simple type whose variant decides strictness: 0 is not strict and anything else is.
 * Replacing the delegate keeps the variant, but any nonzero value becomes 1.
 */
package unnamed

class NullabilityDelegate(
    delegate: BuiltInType,
    val variant: Int,
) : DelegatingSimpleType2(delegate) {
    constructor(variant: Int, delegate: BuiltInType, flag: Boolean) : this(delegate, variant)

    override fun isStrict(): Boolean = when (variant) {
        0 -> false
        else -> true
    }
    override fun withDelegate(delegate: BuiltInType): DelegatingSimpleType = when (variant) {
        0 -> NullabilityDelegate(delegate, 0)
        else -> NullabilityDelegate(delegate, 1)
    }
}
