/*
 * A plain type built from a constructor, arguments, nullability and member scope. Refinement is
 * passed to an injected factory, and changes of annotations or nullability return wrappers rather
 * than copies.
 */
package unnamed

class SimpleTypeImpl(
    override val constructor: TypeConstructor,
    override val arguments: List<Any?>,
    private val nullable: Boolean,
    override val memberScope: StaticScope,
    private val refinedTypeFactory: (TypeCaster) -> BuiltInType?
) : BuiltInType() {
    
    init {
        // Construction fails when the scope is an ErrorScope.
        if (memberScope is ErrorScope) {
            error("SimpleTypeImpl should not be created for error type: $memberScope\n$constructor")
        }
    }
    
    /**
     * Empty annotations return this instance unchanged; anything else is wrapped.
     */
    override fun replaceAnnotations(newAnnotations: AnnotationList): BuiltInType =
        if (newAnnotations.isEmpty()) this
        else AnnotatedDelegate(this, newAnnotations)
    
    override val isMarkedNullable: Boolean get() = nullable
    
    override val annotations: AnnotationList get() = MultiInstanceHolder.sharedHelper
    
    /**
     * When the factory returns null, refinement falls back to this type.
     */
    override fun refine(kotlinTypeRefiner: TypeCaster): RefinedType =
        refinedTypeFactory(kotlinTypeRefiner) ?: this
    
    override fun refineRepresentation(kotlinTypeRefiner: TypeCaster): TypeRepresentation =
        refinedTypeFactory(kotlinTypeRefiner) ?: this
    
    /**
     * Returns this when nullability already matches; otherwise NullabilityDelegate gets 1 for
     * nullable and 0 for non-null.
     */
    override fun makeNullableAsSpecified(newNullable: Boolean): BuiltInType {
        return when {
            newNullable == isMarkedNullable -> this
            newNullable -> NullabilityDelegate(1, this, false)
            else -> NullabilityDelegate(0, this, false)
        }
    }
}
