/*
 * A data class holding one KotlinType, so equality and hashing follow that type.
 */
package unnamed

data class LocalClass(
    val type: KotlinType,
) : NormalClassBase()
