/*
 * Approximates Kotlin types for subtyping. Captured types get a new constructor built from their
 * supertypes and keep only a contravariant projection as their lower type. Nullable intersections
 * have each member made nullable, and flexible types are handled bound by bound. approximate
 * accepts refined types, dispatches on the simple or flexible form, and finally reattaches any
 * enhancement after transforming it.
 */
package unnamed

import java.util.ArrayList
import java.util.LinkedHashSet

object TypeApproximator {

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun approximateIntersection(type: SimpleKotlinType): SimpleKotlinType {
        var result = type
        val typeConstructor = type.typeConstructor()
        var typeIntersection: TypeIntersection? = null
        var alternative: BuiltInType? = null
        if (typeConstructor is CapturedConstructor) {
            // The lower type comes only from an in-variance projection; other projections give
            // null.
            val typeProjection = typeConstructor.projection.takeIf { it.getProjectionKind() == Variance.IN_VARIANCE }
            val lowerType: BuiltInType? = typeProjection?.getType()?.unwrap()
            // The new constructor is built once from the unwrapped supertypes and cached on the
            // captured constructor, so later calls reuse it.
            if (typeConstructor.newConstructor == null) {
                val supertypes = typeConstructor.getSupertypes() as Iterable<RefinedType>
                val arrayList = ArrayList<BuiltInType>(CollectionSizes.sizeOrDefault(supertypes, 10))
                for (supertype in supertypes) {
                    arrayList.add(supertype.unwrap())
                }
                val projection = typeConstructor.projection
                val supertypeList = SupertypeList(1, arrayList)
                typeConstructor.newConstructor = CapturedType(projection, supertypeList, null, null, 8)
            }
            return CapturedSimpleType(
                SubtypingMode.FOR_SUBTYPING,
                typeConstructor.newConstructor!!,
                lowerType,
                type.getAnnotations(),
                type.isMarkedNullable(),
                32
            )
        }
        // For a nullable intersection, nullability is pushed into every member and into the
        // alternative. An empty intersection leaves changed false, and the original constructor is
        // used.
        if (typeConstructor is TypeIntersection && type.isMarkedNullable()) {
            val intersectedTypes = typeConstructor.intersectedTypes as Iterable<RefinedType>
            val arrayList = ArrayList<BuiltInType>(CollectionSizes.sizeOrDefault(intersectedTypes, 10))
            var changed = false
            for (member in intersectedTypes) {
                arrayList.add(TypeUtils.makeNullable(member))
                changed = true
            }
            if (changed) {
                val current = typeConstructor.alternative
                if (current != null) {
                    alternative = TypeUtils.makeNullable(current)
                }
                arrayList.isEmpty()
                // The LinkedHashSet drops duplicate members while keeping their order.
                val set = LinkedHashSet(arrayList)
                set.hashCode()
                typeIntersection = TypeIntersection(set)
                typeIntersection.alternative = alternative
            }
            result = (typeIntersection ?: typeConstructor).createType()
        }
        return result
    }

    fun approximate(type: TypeInput): BuiltInType {
        // Non-refined input fails with IllegalArgumentException.
        require(type is RefinedType)
        val unwrapped = type.unwrap()
        val approximated: BuiltInType
        if (unwrapped is SimpleKotlinType) {
            approximated = approximateIntersection(unwrapped)
        } else {
            if (unwrapped !is FlexibleTypeMarker) {
                // Only simple and flexible forms are handled; anything else throws.
                throw UnmatchedBranchException(0)
            }
            val lower = approximateIntersection(unwrapped.lowerBound)
            val upperBound = unwrapped.upperBound
            val upper = approximateIntersection(upperBound)
            // Identity checks keep the original flexible type when neither bound changed, avoiding
            // a new allocation.
            approximated = if (lower === unwrapped.lowerBound && upper === upperBound) {
                unwrapped
            } else {
                TypeFactory.flexibleType(lower, upper)
            }
        }
        val typeTransform = TypeTransform(1, this, 3)
        // When present, the enhancement is transformed and reattached to the approximated type;
        // otherwise null is passed.
        val enhancement = UtilFunctions.getEnhancement(unwrapped)
        return UtilFunctions.wrapEnhancement(
            approximated,
            if (enhancement == null) null else typeTransform.invoke(enhancement) as RefinedType
        )
    }
}
