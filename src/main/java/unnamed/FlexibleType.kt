/*
 * Models a type whose values range between a lower and an upper built-in bound. Each transform
 * applies the same change to both bounds and rebuilds the result through TypeFactory. Delegation
 * goes to the lower bound.
 */
package unnamed

class FlexibleType(
    lowerBound: BuiltInType,
    upperBound: BuiltInType,
) : FlexibleTypeBase(lowerBound, upperBound),
    RenderableType {
    /**
     * The type is redundant only when both bounds share one constructor and that constructor's
     * descriptor is a class descriptor.
     */
    override val isRedundantFlexible: Boolean
        get() = lowerBound.constructor.declarationDescriptor is ClassDescriptor && lowerBound.constructor == upperBound.constructor

    override fun replaceAnnotations(newAnnotations: AnnotationList): UnwrappedType =
        TypeFactory.flexibleType(
            lowerBound.replaceAnnotations(newAnnotations),
            upperBound.replaceAnnotations(newAnnotations),
        )

    override fun withNullability(nullability: Boolean): UnwrappedType =
        TypeFactory.flexibleType(
            lowerBound.makeNullableAsSpecified(nullability),
            upperBound.makeNullableAsSpecified(nullability),
        )

    override fun unwrapReplacement(replacement: KotlinType): UnwrappedType {
        val unwrapped = replacement.unwrap()
        // A flexible replacement is kept as it is. A plain built-in type T becomes the range T..T?
        // (nullable T). Any other kind throws.
        val result =
            when (unwrapped) {
                is FlexibleTypeBase -> unwrapped
                is BuiltInType -> TypeFactory.flexibleType(unwrapped, unwrapped.makeNullableAsSpecified(true))
                else -> throw NoWhenBranchMatchedException()
            }
        // Enhancement from the unwrapped replacement is carried onto the result.
        return TypeEnhancement.inheritEnhancement(result, unwrapped)
    }

    /**
     * Both refine methods ignore the refiner and return a new instance with the same bounds.
     */
    override fun refineType(kotlinTypeRefiner: TypeCaster): KotlinType = FlexibleType(lowerBound, upperBound)

    override fun refineBounds(kotlinTypeRefiner: TypeCaster): UnwrappedType = FlexibleType(lowerBound, upperBound)

    /**
     * With the setting enabled, the output is "(lower..upper)". Otherwise the renderer combines
     * the two rendered bounds, using this type's built-ins.
     */
    override fun render(renderer: TypeRenderer, options: TypeRenderer): String =
        if (options.settings.isEnabled) {
            "(${renderer.renderType(lowerBound)}..${renderer.renderType(upperBound)})"
        } else {
            renderer.renderFlexible(renderer.renderType(lowerBound), renderer.renderType(upperBound), this.builtIns())
        }

    override fun toString(): String = "($lowerBound..$upperBound)"

    override val delegate: BuiltInType
        get() = lowerBound
}
