/*
 * Value record of a refined type with its optional default qualifiers, argument type parameter and
 * star-projection flag.
 */
package unnamed

data class TypeAndDefaultQualifiers(
    val type: RefinedType,
    val defaultQualifiers: DefaultQualifierSet?,
    val typeParameterForArgument: TypeParameterInfo?,
    val isFromStarProjection: Boolean)
