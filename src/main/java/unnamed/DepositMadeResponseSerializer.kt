/*
 * Converts DepositMadeResponse to and from a four-element structure: order_id, amount, currency
 * and an optional billing_ygg_test flag. The descriptor fixes their indices as 0 to 3, and
 * serialize, deserialize and childSerializers all use those same indices. serialize writes the
 * three required elements in order and writes the flag only when needed. deserialize reads
 * elements in whatever order the decoder yields them, marks each one seen in a bit mask, and
 * passes that mask with the values to the DepositMadeResponse constructor.
 */
package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
 object DepositMadeResponseSerializer: GeneratedSerializer<DepositMadeResponse> {

	/**
	 * The count 4 must equal the number of addElement calls; only billing_ygg_test is marked
	 * optional, by the true argument.
	 */
	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.multiplatform.feature.robot.impl.data.rawmodel.DepositMadeResponseImpl", this, 4).apply {
        addElement("order_id", false)
        addElement("amount", false)
        addElement("currency", false)
        addElement("billing_ygg_test", true)
    }

	override fun serialize(encoder: Encoder, value: DepositMadeResponse) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        output.encodeStringElement(serialDesc, 0, value.orderId)
        output.encodeDoubleElement(serialDesc, 1, value.amount)
        output.encodeStringElement(serialDesc, 2, value.currency)
        // With a null flag and no forced defaults, billing_ygg_test is left out of the output
        // entirely.
        if (output.shouldEncodeElementDefault(serialDesc, 3) || value.billingYggTest != null) output.encodeNullableSerializableElement(serialDesc, 3, Boolean.serializer(), value.billingYggTest)
        output.endStructure(serialDesc)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val billingYggTestSerializer = Boolean.serializer().nullable
        return arrayOf(
            String.serializer(),
            Double.serializer(),
            String.serializer(),
            billingYggTestSerializer,
        )
    }
	override fun deserialize(decoder: Decoder): DepositMadeResponse {
        val serialDesc = descriptor
        val input = decoder.beginStructure(serialDesc)
        var billingYggTest: Boolean? = null
        var readAll = true
        var orderId: String? = null
        var amount = 0.0
        var currency: String? = null
        // Bit n is set when element n was read; for example, reading only order_id and currency
        // gives 0b101, that is 5.
        var bits = 0
        while (readAll) {
            val elem = input.decodeElementIndex(serialDesc)
            when (elem) {
                CompositeDecoder.DECODE_DONE -> readAll = false
                0 -> {
                    orderId = input.decodeStringElement(serialDesc, 0)
                    bits = bits or 0b1
                }
                1 -> {
                    amount = input.decodeDoubleElement(serialDesc, 1)
                    bits = bits or 0b10
                }
                2 -> {
                    currency = input.decodeStringElement(serialDesc, 2)
                    bits = bits or 0b100
                }
                3 -> {
                    billingYggTest = input.decodeNullableSerializableElement(serialDesc, 3, Boolean.serializer(), billingYggTest)
                    bits = bits or 0b1000
                }
                else -> {
                    // Reached for any index outside 0 to 3, which stops the decode.
                    throw UnknownFieldException(elem)
                }
            }
        }
        input.endStructure(serialDesc)
        // Unread elements keep their starting values (null strings, amount 0.0), so the mask is
        // what tells them apart from decoded ones.
        return DepositMadeResponse(bits, orderId, amount, currency, billingYggTest)
    }
}
