/*
 * A one-argument function object that takes a TypeRefiner and reads the classifier of its type
 * constructor. The constructor used sets kind, which picks the branch in invoke.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class KotlinTypeRefinerLambda : Lambda<Any?>, Function1<Any?, Any?> {
    /**
     * Set to 1 by the constructor that takes type attributes and to 0 by the one without them.
     */
    val kind: Int
    val typeConstructor: TypeConstructorHandle
    val arguments: List<*>

    /**
     * Only typeConstructor and arguments are stored; annotations, attributes and flag are not
     * kept.
     */
    constructor(
        annotations: AnnotationList,
        attributes: TypeAttributeSet,
        typeConstructor: TypeConstructorHandle,
        arguments: List<*>,
        flag: Boolean
    ) : super(1) {
        kind = 1
        this.typeConstructor = typeConstructor
        this.arguments = arguments
    }

    constructor(
        annotations: AnnotationList,
        typeConstructor: TypeConstructorHandle,
        arguments: List<*>,
        flag: Boolean
    ) : super(1) {
        kind = 0
        this.typeConstructor = typeConstructor
        this.arguments = arguments
    }

    // Nothing is refined here; callers always get null
    override fun invoke(p1: Any?): Any? {
        val typeConstructor = this.typeConstructor
        when (kind) {
            0 -> {
                // Both branches cast the argument to TypeRefiner, so any other argument throws
                // ClassCastException before the classifier is read.
                val refiner = p1 as TypeRefiner
                TypeFactoryKt.marker
                val descriptor = typeConstructor.classifier()
                return null
            }
            else -> {
                val kotlinTypeRefiner = p1 as TypeRefiner
                TypeFactoryKt.marker
                val descriptor = typeConstructor.classifier()
                return null
            }
        }
    }
}
