/*
 * Holds type-checking flags and helpers, plus a lazily created work queue g and supertype set; a()
 * clears both through !!, so b() must run first or a() throws.
 */
package unnamed

import java.util.ArrayDeque

internal class TypeCheckerState(
    val a: Boolean,
    val b: Boolean,
    val typeSystemContext: TypeContext,
    val kotlinTypePreparator: TypeApproximator,
    val kotlinTypeRefiner: TypeCaster
) {
    var g: ArrayDeque<Any>? = null
    var supertypesSet: TypeSet? = null
    var f: Int = 0
    fun a() {
        val typesQueue = this.g
        typesQueue!!.clear()
        val typeSet = this.supertypesSet
        typeSet!!.clear()
    }

    fun b() {
        if (this.g == null) {
            // Initial capacity 4; the ArrayDeque grows as more types are queued.
            this.g = ArrayDeque(4)
        }
        if (this.supertypesSet == null) {
            this.supertypesSet = TypeSet()
        }
    }

    fun c(type: TypeInput): TypeRepresentation {
        // Approximation is delegated to the preparator, while refineType delegates to the refiner.
        return this.kotlinTypePreparator.approximateType(type)
    }

    fun refineType(type: TypeInput): RefinedType {
        return this.kotlinTypeRefiner.cast(type)
    }
}
