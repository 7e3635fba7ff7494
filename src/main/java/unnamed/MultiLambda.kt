/*
 * Packs many unrelated one-argument functions into one class. The kind fixed at construction picks
 * which branch of invoke runs, and the companion keeps one shared instance per kind. Each branch
 * casts its argument to the type it needs, so a value of another type fails with a cast exception.
 * Some branches return a computed value, others configure the builder or flag owner they receive
 * and return Unit, and a few return Unit or null without using the value beyond a cast.
 */
package unnamed

import android.graphics.Bitmap
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda

class MultiLambda (
    arity: Int,
    val kind: Int) :

    Lambda<Any?>(arity),
    Function1 <Any?, Any?>

{

    override fun invoke(value: Any?): Any?
    {
        return when (kind)
        {
            // Kind 0 writes a pair as key=value with both sides URL-encoded by encodeParameter; a
            // null second element leaves only the encoded key, with no equals sign.
            0 -> (value as Pair<*, *>).let { pair ->
                UrlEncoding.encodeParameter(pair.first as String, true) +
                    (pair.second?.let { "=" + UrlEncoding.encodeParameter(it.toString(), true) } ?: "")
            }

            // Kind 1 throws on a null argument.
            1 -> value!!.toString()
            2 -> { }
            3 ->
            {
                ValueConsumers.accept(value)
                Unit
            }
            // Kinds 4, 6 and 8 return identity hash codes, which ignore equals; kind 5 returns the
            // bitmap's allocated byte count, and kinds 7 and 9 return 1 for every value.
            4 -> System.identityHashCode(value as Bitmap)
            5 -> (value as Bitmap).allocationByteCount
            6 -> System.identityHashCode(value as ImageData)
            7 -> 1
            8 -> System.identityHashCode(value as ImageRenderer)
            9 -> 1
            10 ->
            {
                val builder = value as SerialDescriptorBuilder
                // Kind 10 adds five named elements to the builder, each wrapping a descriptor from
                // JsonElementDescriptorSupplier in a DeferredDescriptor.
                SerialDescriptorBuilder.addElement(builder, "JsonPrimitive",
                    DeferredDescriptor(JsonElementDescriptorSupplier.primitiveDescriptor))
                SerialDescriptorBuilder.addElement(builder, "JsonNull",
                    DeferredDescriptor(JsonElementDescriptorSupplier.nullDescriptor))
                SerialDescriptorBuilder.addElement(builder, "JsonLiteral",
                    DeferredDescriptor(JsonElementDescriptorSupplier.literalDescriptor))
                SerialDescriptorBuilder.addElement(builder, "JsonObject",
                    DeferredDescriptor(JsonElementDescriptorSupplier.objectDescriptor))
                SerialDescriptorBuilder.addElement(builder, "JsonArray",
                    DeferredDescriptor(JsonElementDescriptorSupplier.arrayDescriptor))
                Unit
            }
            11 ->
            {
                val entry = value as Map.Entry<*, *>
                val key = entry.key as String
                val mappedValue = entry.value as JsonValue

                // Kind 11 formats one map entry as the key written by JsonStrings.printQuoted,
                // then a colon, then the value's toString; a non-String key throws at the cast.
                val builder = StringBuilder()
                JsonStrings.printQuoted(key, builder)
                builder.append(':').append(mappedValue).toString()
            }

            12 ->
            {
                val config = value as JsonConfigBuilder
                // Kind 12 sets six fixed options: encodeDefaults, isLenient, coerceInputValues and
                // ignoreUnknownKeys on, prettyPrint and explicitNulls off.
                config.encodeDefaults = true
                config.isLenient = true
                config.coerceInputValues = true
                config.ignoreUnknownKeys = true
                config.prettyPrint = false
                config.explicitNulls = false
                Unit
            }
            13 -> ClassDescriptors.descriptorOf((value as Method).returnType)
            14 -> ClassDescriptors.descriptorOf(value as Class<*>)
            // Kinds 15 and 16 join the debug rendering and the mapped signature with a spaced
            // vertical bar.
            15 -> TypeRenderer.DEBUG.render(value as FunctionDescriptor2) + " | " +
                    SignatureMapper.mapFunction(value).asString()
            16 -> TypeRenderer.DEBUG.render(value as PropertyMember) + " | " +
                    SignatureMapper.mapProperty(value).asString()
            // Kinds 17 to 22 change FlagOwner flags, and the pairs 17 and 20, 18 and 21, and 19
            // and 22 each run the same code; 18 and 21 copy current into saved.
            17,
            20 ->
            {
                (value as FlagOwner).flags().current = false
                Unit
            }
            18,
            21 ->
            {
                val owner = value as FlagOwner
                owner.flags().saved =
                    owner.flags().current
                Unit
            }
            19,
            22 ->
            {
                (value as FlagOwner).flags().allowed = false
                Unit
            }
            23 -> { }

            // Kinds 24 and 26 return null; toInt runs only after the cast, so a non-Number
            // argument still throws.
            24 ->
            {
                (value as Number).toInt()
                null
            }
            25 -> { }
            26 ->
            {
                (value as Number).toInt()
                null
            }
            27 ->
            {
                // Kind 27 needs at least two numeric elements and ignores the rest, e.g. [3, 7.9,
                // 1] gives IntPair(3, 7), since toInt drops the fraction.
                val list = value as List<*>
                IntPair((list[0] as Number).toInt(), (list[1] as Number).toInt())
            }
            28 ->
            {
                val builder = value as DateFormatBuilder
                // Kind 28 emits year-month-day with dashes, using FieldPadding.ZERO for month and
                // day.
                DateFormatParts.appendYear(builder)
                FormatLiterals.appendChar(builder, '-')
                val padding = FieldPadding.ZERO
                builder.monthNumber(padding)
                FormatLiterals.appendChar(builder, '-')
                builder.dayOfMonth(padding)
                Unit
            }
            else ->
            {
                // Any other kind, 29 among them, emits the same fields without the dashes.
                val builder = value as DateFormatBuilder
                DateFormatParts.appendYear(builder)
                val padding = FieldPadding.ZERO
                builder.monthNumber(padding)
                builder.dayOfMonth(padding)
                Unit
            }
        }
    }

    companion object
    {
        val formatParameter = MultiLambda(1, 0)
        val toText = MultiLambda(1, 1)
        val skipItem = MultiLambda(1, 2)
        val consumeValue = MultiLambda(1, 3)
        val bitmapIdentity = MultiLambda(1, 4)
        val bitmapByteCount = MultiLambda(1, 5)
        val imageDataIdentity = MultiLambda(1, 6)
        val imageDataWeight = MultiLambda(1, 7)
        val imageRendererIdentity = MultiLambda(1, 8)
        val imageRendererWeight = MultiLambda(1, 9)
        val jsonElementDescriptor = MultiLambda(1, 10)
        val jsonEntryText = MultiLambda(1, 11)
        val jsonConfig = MultiLambda(1, 12)
        val methodReturnTypeDescriptor = MultiLambda(1, 13)
        val classDescriptor = MultiLambda(1, 14)
        val functionSignatureText = MultiLambda(1, 15)
        val propertySignatureText = MultiLambda(1, 16)
        val clearCurrent = MultiLambda(1, 17)
        val saveCurrent = MultiLambda(1, 18)
        val clearAllowed = MultiLambda(1, 19)
        val resetCurrent = MultiLambda(1, 20)
        val storeCurrent = MultiLambda(1, 21)
        val resetAllowed = MultiLambda(1, 22)
        val skipView = MultiLambda(1, 23)
        val nullForIndex = MultiLambda(1, 24)
        val skipEntry = MultiLambda(1, 25)
        val nullForPosition = MultiLambda(1, 26)
        val listToIntPair = MultiLambda(1, 27)
        val isoDateFormat = MultiLambda(1, 28)
        val basicDateFormat = MultiLambda(1, 29)
    }
}
