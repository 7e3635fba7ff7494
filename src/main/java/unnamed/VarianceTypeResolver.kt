/*
 * Substitution that returns null for constructors that are not captured, and otherwise returns the
 * captured projection, changed only in the star case.
 */
package unnamed

class VarianceTypeResolver : ConstructorSubstitution() {

    // star projections of captured constructors are widened to out-projections
    override fun resolve(key: TypeConstructorRef): TypeArgumentProjection? =
            when {
                key !is CapturedConstructor -> null
                key.projection().isStar() -> {
                    SimpleTypeProjection(key.projection().type(), ProjectionVariance.OUT_VARIANCE)
                }
                else -> {
                    key.projection()
                }
            }
}
