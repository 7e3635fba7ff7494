/*
 * Holds a method's return type, value parameters, type parameters and errors, and overrides
 * equality, hashing and printing to also account for a receiver type fixed at null and a
 * stable-parameter-names flag fixed at false.
 */
package unnamed

data class MethodSignatureData(
    val returnType: KotlinType,
    val valueParameters: List<*>,
    val typeParameters: ArrayList<*>,
    val errors: List<*>,
) {
    /**
     * Compares only the four stored fields, since the fixed receiver and flag are equal on every
     * instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MethodSignatureData) return false

        if (returnType != other.returnType) return false
        if (valueParameters != other.valueParameters) return false
        if (typeParameters != other.typeParameters) return false
        if (errors != other.errors) return false

        return true
    }

    override fun hashCode(): Int {
        var result = returnType.hashCode()
        // receiverType is always null
        result = 31 * result
        result = 31 * result + valueParameters.hashCode()
        result = 31 * result + typeParameters.hashCode()
        // hasStableParameterNames is always false
        result = 31 * result
        result = 31 * result + errors.hashCode()
        return result
    }

    override fun toString(): String {
        return "MethodSignatureData(returnType=$returnType, receiverType=${null}, valueParameters=$valueParameters, typeParameters=$typeParameters, hasStableParameterNames=${false}, errors=$errors)"
    }
}
