/*
 * Pairs a BuiltInType delegate with an enhancement BaseType, forwarding queries to the delegate
 * while carrying the enhancement alongside it. Operations that change the type rebuild the pair.
 * Replacing the delegate keeps the same enhancement. Changes to annotations or nullability
 * recombine the updated delegate with the enhancement through UtilFunctions.applyOrigin.
 */
package unnamed

class EnhancedFlexibleType  constructor( private val delegate: BuiltInType,  private val enhancement: BaseType) : DelegatingType(),
    WrappedOrigin {
    override fun getDelegate(): BuiltInType {
        return this.delegate
    }

    override fun replaceDelegate(delegate: BuiltInType): DelegatingType {
        return EnhancedFlexibleType(delegate, this.enhancement)
    }

    override fun replaceAnnotations(newAnnotations: AnnotationList): BuiltInType {
        return UtilFunctions.applyOrigin(this.delegate.replaceAnnotations(newAnnotations), this.enhancement) as BuiltInType
    }

    /**
     * The refiner is ignored and a fresh wrapper over the same delegate and enhancement is
     * returned; refineLegacy and refineAlt both route here.
     */
    override fun refine(kotlinTypeRefiner: TypeRefiner): EnhancedFlexibleType {
        return EnhancedFlexibleType(this.delegate, this.enhancement)
    }

    override fun refineLegacy(kotlinTypeRefiner: TypeRefiner): BaseType {
        return this.refine(kotlinTypeRefiner)
    }

    override fun getUnwrappedDelegate(): TypeRepresentation {
        return this.delegate
    }

    override fun getEnhancement(): BaseType {
        return this.enhancement
    }

    /**
     * Nullability is applied to both sides, with the enhancement changed after unwrap(), before
     * applyOrigin joins them again.
     */
    override fun makeNullableAs(nullable: Boolean): BuiltInType {
        val delegate: BuiltInType = this.delegate.makeNullableAs(nullable)
        var nullable2: BaseType = this.enhancement
        nullable2 = nullable2.unwrap().makeNullable(nullable)
        return UtilFunctions.applyOrigin(delegate, nullable2) as BuiltInType
    }

    override fun refineAlt(kotlinTypeRefiner: TypeRefiner): TypeRepresentation {
        return this.refine(kotlinTypeRefiner)
    }

    override fun toString(): String {
        // Prints the enhancement inside the marker prefix, followed by the delegate.
        return "[@EnhancedForWarnings(" + this.enhancement + ")] " + this.delegate
    }
}
