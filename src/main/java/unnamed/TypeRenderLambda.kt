/*
 * Renders one type element chosen by kind: kind 0 renders a projection, kind 1 a classifier, and
 * any other kind a RefinedType.
 */
package unnamed

/**
 * Рендер типов для [TypeRenderer].
 */
class TypeRenderLambda(
    private val renderer: TypeRenderer,
    private val kind: Int,
) : (Any?) -> Any? {

    override operator fun invoke(p1: Any?): Any? = when (kind) {
        // проекция аргумента типа
        0 -> (p1 as ProjectionInfo).let {
            // A star projection prints as *. An invariant projection prints only the type, and
            // other projections prefix the kind's string form and a space.
            if (it.isStarProjection) "*"
            else it.type.let { t -> if (it.projectionKind == ProjectionKind.INVARIANT) renderer.render(t) else "${it.projectionKind} ${renderer.render(t)}" }
        }
        // классификатор
        1 -> renderer.renderClassifier(p1 as ClassifierType)
        else -> renderer.render(p1 as RefinedType)
    }
}
