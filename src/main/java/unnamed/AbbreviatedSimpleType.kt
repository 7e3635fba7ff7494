/*
 * Pairs an expanded type (delegate) with the abbreviated form it was written as. Each change
 * builds a new pair rather than altering this one. Nullability is applied to both halves, while
 * annotation and delegate replacements touch only the delegate. The bridging overrides forward to
 * makeNullableAs and refine so that every path gives the same result.
 */
package unnamed

class AbbreviatedSimpleType(
    override val delegate: BuiltInType,
    val abbreviation: BuiltInType
) : DelegatingSimpleType() {
    override fun makeNullableAs(nullable: Boolean): AbbreviatedSimpleType {
        // Both halves get the same nullability so the abbreviation never disagrees with the type
        // it stands for.
        return AbbreviatedSimpleType(this.delegate.makeNullable(nullable), this.abbreviation.makeNullable(nullable))
    }

    /**
     * The refiner is not used: refinement yields an equal copy holding the same two types.
     */
    override fun refine(kotlinTypeRefiner: TypeCaster): AbbreviatedSimpleType {
        return AbbreviatedSimpleType(this.delegate, this.abbreviation)
    }

    public override fun replaceDelegate(delegate: BuiltInType): DelegatingSimpleType {
        return AbbreviatedSimpleType(delegate, this.abbreviation)
    }

    override fun replaceAnnotations(newAnnotations: AnnotationList): BuiltInType {
        // Only the delegate receives the new annotations, so the abbreviation keeps whatever
        // annotations it already had.
        return AbbreviatedSimpleType(this.delegate.replaceAnnotations(newAnnotations), this.abbreviation)
    }

    override fun makeNullable(nullable: Boolean): BuiltInType {
        return makeNullableAs(nullable)
    }

    override fun refineSimpleType(kotlinTypeRefiner: TypeCaster): RefinedType {
        return refine(kotlinTypeRefiner)
    }

    override fun refineFlexibleType(kotlinTypeRefiner: TypeCaster): TypeRepresentation {
        return refine(kotlinTypeRefiner)
    }

    override fun replaceAnnotationsSimple(newAnnotations: AnnotationList): TypeRepresentation {
        return AbbreviatedSimpleType(this.delegate.replaceAnnotations(newAnnotations), this.abbreviation)
    }
}
