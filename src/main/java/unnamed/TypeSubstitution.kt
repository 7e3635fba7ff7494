/*
 * Maps type parameters to type arguments by position: a type whose classifier is one of the stored
 * parameters is replaced by the argument at that parameter's index.
 */
package unnamed

class TypeSubstitution(
    parameters: Array<TypeParameterDescriptor>,
    arguments: Array<TypeProjection>,
    val approximated: Boolean,
) : SimpleTypeBase() {
    val parameters: Array<TypeParameterDescriptor>
    val arguments: Array<TypeProjection>

    init {
        this.parameters = parameters
        this.arguments = arguments
    }

    override fun isApproximated(): Boolean {
        return approximated
    }

    /**
     * A match needs the index in range and the same type constructor there; e.g. a parameter with
     * index 1 maps to arguments[1] only if parameters[1] matches it. Non-parameter types and
     * mismatches give null.
     */
    override fun getReplacement(key: KotlinType): TypeProjection? {
        val classifier: TypeClassifier? = key.constructor().declarationDescriptor
        val parameter: TypeParameterDescriptor? =
            if (classifier is TypeParameterDescriptor) classifier else null
        if (parameter == null) {
            return null
        }
        val index: Int = parameter.index
        val params = parameters
        if (index < params.size) if (params[index].typeConstructor() == parameter.typeConstructor()) {
            return arguments[index]
        }

        return null
    }

    /**
     * Emptiness depends only on the arguments, not on the parameters.
     */
    override fun isEmpty(): Boolean {
        return arguments.isEmpty()
    }
}
