/*
 * Wraps kotlinx.serialization builtins in plain calls. nullable, getNullable and orNull all give a
 * serializer's nullable form, and wrap does the same for an untyped serializer. The other calls
 * fetch the String serializer, build a map serializer, and look up serializers for type arguments
 * or for a parametrized class.
 */
package unnamed

import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.parametrizedSerializerOrNull
import kotlinx.serialization.serializersForParameters

object BuiltinSerializers {
    fun <T : Any> nullable(serializer: KSerializer<T>): KSerializer<T?> = serializer.nullable

    fun <T : Any> getNullable(serializer: KSerializer<T>): KSerializer<T?> = serializer.nullable

    fun <T : Any> orNull(serializer: KSerializer<T>): KSerializer<T?> = serializer.nullable

    /**
     * nullable needs a non-null type argument, so the star-projected serializer is cast to Any
     * first, and no runtime check happens at that point.
     */
    @Suppress("UNCHECKED_CAST")
    fun wrap(serializer: KSerializer<*>): KSerializer<Any?> = (serializer as KSerializer<Any>).nullable

    /**
     * Takes String.Companion only to choose this overload, and the result is the builtin String
     * serializer.
     */
    fun serializer(companion: String.Companion): KSerializer<String> = companion.serializer()

    fun <K, V> mapSerializer(keys: KSerializer<K>, values: KSerializer<V>): KSerializer<Map<K, V>> =
        MapSerializer(keys, values)

    /**
     * With failOnMissing false, a type that has no serializer makes the whole result null instead
     * of throwing.
     */
    @Suppress("UNCHECKED_CAST")
    fun serializersForTypes(module: SerializersModule, types: List<*>, failOnMissing: Boolean): List<KSerializer<Any?>>? =
        module.serializersForParameters(types as List<KType>, failOnMissing)

    /**
     * Returns null when no serializer for clazz can be built from the given argument serializers.
     */
    fun parametrizedSerializer(
        clazz: KClass<Any>,
        serializers: List<KSerializer<Any?>>,
        elementClassifier: () -> kotlin.reflect.KClassifier?,
    ): KSerializer<out Any>? = clazz.parametrizedSerializerOrNull(serializers, elementClassifier)
}
