/*
 * Gathers the kotlinx.serialization plumbing that the serializers share. It provides aliases that
 * give the same library types several names, and helpers that skip default-valued elements and
 * check required-field bits. It also provides short-named extensions, each forwarding to one
 * encoder or decoder call. Writing runs a, then element writes, then w. Reading runs s, then a
 * loop on e, then m.
 */
package unnamed

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.SerializationException

// kotlinx.serialization types that the serializers name without an import.
typealias KSerializer<T> = kotlinx.serialization.KSerializer<T>
/**
 * ElementSerializer is the same type as KSerializer, so a value typed with either alias fits where
 * the other is expected.
 */
typealias ElementSerializer<T> = kotlinx.serialization.KSerializer<T>
typealias GeneratedSerializer<T> = kotlinx.serialization.internal.GeneratedSerializer<T>
typealias SerialDescriptor = kotlinx.serialization.descriptors.SerialDescriptor
/**
 * Kept internal, so code outside this module can't name the library descriptor through this alias.
 */
internal typealias PluginGeneratedSerialDescriptor = kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
typealias Encoder = kotlinx.serialization.encoding.Encoder
typealias Decoder = kotlinx.serialization.encoding.Decoder
typealias CompositeEncoder = kotlinx.serialization.encoding.CompositeEncoder
typealias CompositeDecoder = kotlinx.serialization.encoding.CompositeDecoder
internal typealias UnknownFieldException = kotlinx.serialization.UnknownFieldException
internal typealias DoubleSerializer = kotlinx.serialization.internal.DoubleSerializer

/**
 * The library's single shared empty array. Returning it allocates nothing, and every holder gets
 * the same instance.
 */
val EMPTY_SERIALIZER_ARRAY: Array<KSerializer<*>> = kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
object PrimitiveKinds {
    val INT: kotlinx.serialization.descriptors.PrimitiveKind get() = kotlinx.serialization.descriptors.PrimitiveKind.INT
}

/**
 * Forwards straight to PrimitiveSerialDescriptor with the name and kind as given.
 */
fun PrimitiveDescriptor(serialName: String, kind: kotlinx.serialization.descriptors.PrimitiveKind): SerialDescriptor =
    kotlinx.serialization.descriptors.PrimitiveSerialDescriptor(serialName, kind)

/** The descriptor of an inline class over a primitive (UInt over Int, ...). */
fun createNamedSerializer(primitiveSerializer: KSerializer<*>, serialName: String): SerialDescriptor =
    kotlinx.serialization.internal.InlinePrimitiveDescriptor(serialName, primitiveSerializer)

/** The serializer of an object (Unit, ...). */
internal fun <T : Any> EnumCache(instance: T, serialName: String): KSerializer<T> =
    kotlinx.serialization.internal.ObjectSerializer(serialName, instance)

/** Writes an optional element only when it is set or when the format encodes defaults. */
internal fun <T : Any> kotlinx.serialization.encoding.CompositeEncoder.writeOptional(
    descriptor: SerialDescriptor,
    index: Int,
    serializer: kotlinx.serialization.SerializationStrategy<T>,
    value: T?,
) {
    // shouldEncodeElementDefault asks the format whether default values are written. When it says
    // no, a null value is dropped entirely, so assetId = null writes nothing while any set assetId
    // writes its element.
    if (shouldEncodeElementDefault(descriptor, index) || value != null) {
        // The nullable call handles both a set value and a null that the format wants written.
        encodeNullableSerializableElement(descriptor, index, serializer, value)
    }
}

/**
 * Writes the head of a trading-socket message (elements 0 to 2): requestId and error when set,
 * success when false; each also when the format encodes defaults.
 */
internal fun kotlinx.serialization.encoding.CompositeEncoder.writeMessageHead(
    descriptor: SerialDescriptor,
    requestId: String?,
    success: Boolean,
    error: String?,
) {
    // Fixed indices 0, 1 and 2 mean that every message using this head must declare requestId,
    // success and error as its first three elements, in that order.
    writeOptional(descriptor, 0, String.serializer(), requestId)
    // true is the decoding default, so only false needs to be written. With success true and
    // defaults off, nothing is written and the reader restores true.
    if (shouldEncodeElementDefault(descriptor, 1) || !success) {
        encodeBooleanElement(descriptor, 1, success)
    }
    // error is handled like requestId: it is left out when null unless defaults are encoded.
    writeOptional(descriptor, 2, String.serializer(), error)
}

typealias StructureDescriptor = kotlinx.serialization.descriptors.SerialDescriptor
typealias StructureEncoder = kotlinx.serialization.encoding.CompositeEncoder
typealias StructureDecoder = kotlinx.serialization.encoding.CompositeDecoder

/** Writes a string element. */
fun kotlinx.serialization.encoding.CompositeEncoder.encodeStringField(descriptor: SerialDescriptor, index: Int, value: String) =
    encodeStringElement(descriptor, index, value)

/** Writes a nullable element, null included. */
fun <T : Any> kotlinx.serialization.encoding.CompositeEncoder.encodeNullableField(
    descriptor: SerialDescriptor,
    index: Int,
    serializer: kotlinx.serialization.SerializationStrategy<T>,
    value: T?,
) = encodeNullableSerializableElement(descriptor, index, serializer, value)
typealias TypeDescriptor = kotlinx.serialization.descriptors.SerialDescriptor
typealias StringValueSerializer = StringSerializer
internal typealias LongValueSerializer = kotlinx.serialization.internal.LongSerializer

/** The generated serializers' shared pieces: an empty serializer array and the missing-field report. */
object ConfigResponseBaseTypes {
    @JvmField
    val EMPTY_SERIALIZER_ARRAY: Array<KSerializer<*>> = kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY

    /**
     * Returns Nothing. It builds a MissingFieldException that names each field whose bit is in
     * goldenMask but not in seen, using the descriptor's element names, and throws it.
     */
    @JvmStatic
    fun reportMissingFields(seen: Int, goldenMask: Int, descriptor: SerialDescriptor) =
        kotlinx.serialization.internal.throwMissingFieldException(seen, goldenMask, descriptor)

    /**
     * A decoding constructor's check, made before it delegates: reports the fields of goldenMask
     * that seen lacks, if any, and gives back the first field's value.
     */
    @JvmStatic
    fun <T> requireFields(first: T, seen: Int, goldenMask: Int, descriptor: SerialDescriptor): T {
        // For example, seen 9 against goldenMask 1017: 9 and 1017 is 9, which differs from 1017,
        // so the six fields at bits 4 to 9 are reported.
        if ((seen and goldenMask) != goldenMask) reportMissingFields(seen, goldenMask, descriptor)
        // Reached only when every required bit is present, because reportMissingFields never
        // returns.
        return first
    }
}

/** A StringBuilder that starts with the given parts. */
object StringBuilders {
    /**
     * Appends the parts in argument order. With no parts, the builder starts empty.
     */
    @JvmStatic
    fun builderOf(vararg parts: String): StringBuilder = StringBuilder().apply { parts.forEach { append(it) } }
}
typealias GeneratedElementSerializer<T> = kotlinx.serialization.internal.GeneratedSerializer<T>

typealias Codec<T> = kotlinx.serialization.KSerializer<T>
typealias GeneratedCodec<T> = kotlinx.serialization.internal.GeneratedSerializer<T>
typealias CodecDescriptor = kotlinx.serialization.descriptors.SerialDescriptor
typealias CodecEncoder = kotlinx.serialization.encoding.Encoder
typealias CodecDecoder = kotlinx.serialization.encoding.Decoder
/**
 * Unlike the other descriptor aliases, GeneratedDescriptor means yF1, the wrapper below, so k and
 * addElement are available through it.
 */
typealias GeneratedDescriptor = yF1
internal typealias UnknownFieldError = kotlinx.serialization.UnknownFieldException

/** The builtin serializers' helpers under the name that the bet payload's serializer calls. */
typealias CodecBuiltins = BuiltinSerializers

object CodecArrays {
    val EMPTY: Array<KSerializer<*>> get() = EMPTY_SERIALIZER_ARRAY
}

/** Reads a nullable element, given the value read before under the same key. */
fun <T : Any> kotlinx.serialization.encoding.CompositeDecoder.decodeNullableElement(
    descriptor: SerialDescriptor,
    index: Int,
    deserializer: kotlinx.serialization.DeserializationStrategy<T?>,
    previousValue: T?,
): T? = decodeNullableSerializableElement(descriptor, index, deserializer, previousValue)

/** ClassSerialDescriptorBuilder.element, as the compiled descriptor builders call it: the next element, not optional. */
object SerialDescriptorBuilder {
    // Adds the element after those already added, marked not optional. The builder rejects a name
    // that is used twice.
    fun element(builder: kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder, name: String, descriptor: SerialDescriptor) =
        builder.element(name, descriptor)

    // The same call as element under a second name, sharing the builder's index order.
    fun addElement(builder: kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder, name: String, descriptor: SerialDescriptor) =
        builder.element(name, descriptor)
}
typealias DataSerializer<T> = kotlinx.serialization.KSerializer<T>
typealias DataDecoder = kotlinx.serialization.encoding.Decoder

/** GeneratedSerializer with its members as a (the descriptor, which each serializer also overrides), b (type parameters), c (serialize), d (deserialize), e (children). */
interface sz0<T> : kotlinx.serialization.internal.GeneratedSerializer<T> {
    fun a(): SerialDescriptor
    /**
     * b backs typeParametersSerializers. A serializer for a non-generic type can return the shared
     * empty array.
     */
    fun b(): Array<KSerializer<*>>
    fun c(encoder: Encoder, value: T)
    fun d(decoder: Decoder): T
    /**
     * e lists one serializer per element, in descriptor order.
     */
    fun e(): Array<KSerializer<*>>

    /**
     * Each library entry point forwards to its one-letter member, so an implementer writes only a
     * to e plus the descriptor property.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = b()
    override fun serialize(encoder: Encoder, value: T) = c(encoder, value)
    override fun deserialize(decoder: Decoder): T = d(decoder)
    override fun childSerializers(): Array<KSerializer<*>> = e()
}

/** PluginGeneratedSerialDescriptor; k and addElement add an element. */
class yF1 private constructor(private val generated: PluginGeneratedSerialDescriptor) : SerialDescriptor by generated {
    /**
     * Builds the library descriptor for serialName with room for elementsCount elements.
     * generatedSerializer may be null.
     */
    constructor(serialName: String, generatedSerializer: GeneratedSerializer<*>?, elementsCount: Int) :
        this(PluginGeneratedSerialDescriptor(serialName, generatedSerializer, elementsCount))

    /**
     * k adds the next element, so the order of calls sets the element indices and must match the
     * order in which the serializer writes its elements.
     */
    fun k(name: String, isOptional: Boolean) = generated.addElement(name, isOptional)

    fun addElement(name: String, isOptional: Boolean) = generated.addElement(name, isOptional)
}

// The same types under the names that the social registration's serializer gives them.
typealias PluginSerializer<T> = kotlinx.serialization.internal.GeneratedSerializer<T>
typealias PluginDescriptor = yF1
typealias ValueSerializer<T> = kotlinx.serialization.KSerializer<T>
typealias OutputEncoder = kotlinx.serialization.encoding.Encoder
typealias InputDecoder = kotlinx.serialization.encoding.Decoder

// And under the experiment answer's serializer's names.
typealias ModelSerializer<T> = kotlinx.serialization.internal.GeneratedSerializer<T>
typealias ModelDescriptor = kotlinx.serialization.descriptors.SerialDescriptor
internal typealias GeneratedModelDescriptor = kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
typealias ModelEncoder = kotlinx.serialization.encoding.Encoder
typealias ModelDecoder = kotlinx.serialization.encoding.Decoder
typealias TextSerializer = StringSerializer
typealias SerializerAdapters = BuiltinSerializers
internal typealias UnknownModelFieldException = kotlinx.serialization.UnknownFieldException

// And under the platform user data serializer's names.
typealias StructSerializer = kotlinx.serialization.internal.GeneratedSerializer<Any>
typealias ElementDescriptor = kotlinx.serialization.descriptors.SerialDescriptor
typealias ValueEncoder = kotlinx.serialization.encoding.Encoder
typealias ValueDecoder = kotlinx.serialization.encoding.Decoder
typealias StringCodec = StringSerializer
internal typealias LongCodec = kotlinx.serialization.internal.LongSerializer
internal typealias UnknownElementException = kotlinx.serialization.UnknownFieldException

object DB {
    /**
     * Returns BuiltinSerializers.nullable of the given serializer, typed so that a null value is
     * accepted.
     */
    fun <T : Any> c(serializer: KSerializer<T>): KSerializer<T?> = BuiltinSerializers.nullable(serializer)
}

object a90 {
    /**
     * A static field holding the shared empty array.
     */
    @JvmField
    val c_2: Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}

/**
 * a opens a structure for writing. The element calls go to the encoder it returns, which must then
 * be closed with w.
 */
fun Encoder.a(descriptor: SerialDescriptor): CompositeEncoder = beginStructure(descriptor)
fun CompositeEncoder.v(descriptor: SerialDescriptor, index: Int, value: String) = encodeStringElement(descriptor, index, value)
/**
 * q writes null too. writeOptional is the helper that first decides whether to write at all.
 */
fun <T : Any> CompositeEncoder.q(descriptor: SerialDescriptor, index: Int, serializer: kotlinx.serialization.SerializationStrategy<T>, value: T?) =
    encodeNullableSerializableElement(descriptor, index, serializer, value)
fun CompositeEncoder.c(descriptor: SerialDescriptor, index: Int, value: Boolean) = encodeBooleanElement(descriptor, index, value)
/**
 * x reports whether the format wants this element written even when it holds its default value.
 */
fun CompositeEncoder.x(descriptor: SerialDescriptor, index: Int): Boolean = shouldEncodeElementDefault(descriptor, index)
fun CompositeEncoder.w(descriptor: SerialDescriptor) = endStructure(descriptor)
fun Decoder.s(descriptor: SerialDescriptor): CompositeDecoder = beginStructure(descriptor)
/**
 * e returns the next element index, or CompositeDecoder.DECODE_DONE (-1) when no elements remain,
 * or UNKNOWN_NAME (-3) for a key the descriptor lacks. Decoding loops until -1.
 */
fun CompositeDecoder.e(descriptor: SerialDescriptor): Int = decodeElementIndex(descriptor)
fun CompositeDecoder.j(descriptor: SerialDescriptor, index: Int): String = decodeStringElement(descriptor, index)
/**
 * previousValue is what an earlier read of the same index gave, for formats that merge repeated
 * keys.
 */
fun <T : Any> CompositeDecoder.w(descriptor: SerialDescriptor, index: Int, deserializer: kotlinx.serialization.DeserializationStrategy<T>, previousValue: T?): T? =
    decodeNullableSerializableElement(descriptor, index, deserializer, previousValue)
fun CompositeDecoder.y(descriptor: SerialDescriptor, index: Int): Boolean = decodeBooleanElement(descriptor, index)
/**
 * m must follow the last element read, closing what s opened.
 */
fun CompositeDecoder.m(descriptor: SerialDescriptor) = endStructure(descriptor)
