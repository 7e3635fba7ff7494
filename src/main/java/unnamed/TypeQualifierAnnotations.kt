/*
 * Exposes two static Of values, built from qX0.o and qX0.p, named for enhanced nullability and
 * mutability annotations.
 */
package unnamed

abstract class TypeQualifierAnnotations {
    companion object {
        @JvmField
        val enhancedNullabilityAnnotations: Of = Of(qX0.o)

        @JvmField
        val enhancedMutabilityAnnotations: Of = Of(qX0.p)
    }
}
