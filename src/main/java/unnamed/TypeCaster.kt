/*
 * Casts a TypeMarker to KotlinType; any other implementation throws ClassCastException.
 */
package unnamed

object TypeCaster {
    fun cast(type: TypeMarker): KotlinType =type as KotlinType
}
