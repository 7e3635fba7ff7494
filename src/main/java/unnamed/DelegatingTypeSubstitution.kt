/*
 * Wraps another TypeSubstitution and forwards its queries to it, but supplies its own
 * approximateCapturedTypes flag.
 */
package unnamed

class DelegatingTypeSubstitution(
    private val substitution: TypeSubstitution,
    private val approximateCapturedTypes: Boolean
) : TypeSubstitution() {

    override fun isEmpty() = substitution.isEmpty()

    override fun approximateCapturedTypes() = approximateCapturedTypes

    override fun filterAnnotations(annotations: Annotations) = substitution.filterAnnotations(annotations)

    override fun get(key: KotlinType): TypeProjection? {
        // Looks up the delegate's projection for key and passes wrapProjection the key's type
        // parameter, or null when the key is not one.
        return substitution[key]?.wrapProjection(key.constructor.declarationDescriptor as? TypeParameterDescriptor)
    }

    override fun approximateContravariantCapturedTypes() = substitution.approximateContravariantCapturedTypes()

    override fun prepareTopLevelType(topLevelType: KotlinType, position: Variance) =
        substitution.prepareTopLevelType(topLevelType, position)
}
