/*
 * Supplies a polymorphic serializer for DiscriminatedModel that carries a class discriminator
 * annotation.
 */
package unnamed

import kotlinx.serialization.KSerializer

object SerializerProvider3 {

    fun serializer(): KSerializer<DiscriminatedModel> {
        return PolymorphicBaseSerializer(
            baseClass = DiscriminatedModel::class,
            annotations = arrayOf(JsonClassDiscriminatorImpl())
        )
    }
}
