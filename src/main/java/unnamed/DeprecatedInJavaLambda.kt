/*
 * Builds a one-entry map from the deprecation message name to a fixed message constant.
 */
package unnamed

object DeprecatedInJavaLambda : Function0<Map<Name, StringConstantValue>> {
    override fun invoke(): Map<Name, StringConstantValue> =
        mapOf(DeprecationNames.messageName to StringConstantValue("Deprecated in Java"))
}
