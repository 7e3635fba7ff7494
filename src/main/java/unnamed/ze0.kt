/*
 * Combines two type mappers into one: yes-or-no queries hold if either mapper says so, refinements
 * pass through first and then second, and projection lookup takes first's answer unless it is
 * null.
 */
package unnamed

public class CombinedTypeMapper(
    @JvmField public val first: TypeMapper,
    @JvmField public val second: TypeMapper
) : TypeMapper() {

    public override fun isAnyNullable(): Boolean {
        return first.isAnyNullable() || second.isAnyNullable()
    }

    public override fun isAnyDefinitelyNotNull(): Boolean {
        return first.isAnyDefinitelyNotNull() || second.isAnyDefinitelyNotNull()
    }

    public override fun refineAnnotations(annotations: AnnotationList): AnnotationList {
        val refined = first.refineAnnotations(annotations)
        // Second refines the result that first produced, so the order of the two mappers matters.
        return second.refineAnnotations(refined)
    }

    public override fun getProjection(key: KotlinType): TypeProjection? {
        // Second is asked only when first returns null.
        return first.getProjection(key) ?: second.getProjection(key)
    }

    public override fun refineType(topLevelType: KotlinType, position: Variance): KotlinType {
        val refined = first.refineType(topLevelType, position)
        // The refined type from first is what second receives, with the same variance position.
        return second.refineType(refined, position)
    }
}
