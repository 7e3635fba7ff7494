/*
 * Encodes and decodes an AccountBalance as a structure with one required Double element, "amount".
 * serialize writes it at index 0. deserialize reads element indices until the decoder signals the
 * end, and keeps the amount and a bit mask of the fields it saw. It passes both to the
 * AccountBalance constructor and throws UnknownFieldException for any other index.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object AccountBalanceSerializer : GeneratedSerializer<AccountBalance> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.multiplatform.feature.auth.impl.data.rawmodel.PlatformUserAccountsResponseBase.Data.AccountBalance", this, 1).apply {
        addElement("amount", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Double.serializer())

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    override fun serialize(encoder: Encoder, value: AccountBalance) {
        val desc = descriptor
        val c = encoder.beginStructure(desc)
        c.encodeDoubleElement(desc, 0, value.amount)
        c.endStructure(desc)
    }

    override fun deserialize(decoder: Decoder): AccountBalance {
        val desc = descriptor
        val c: CompositeDecoder = decoder.beginStructure(desc)
        var amount: Double
        // Bit 0 is set once amount is read, so an input without it arrives at the constructor as
        // mask 0 with amount 0.0.
        var bits = 0
        var reading = true
        amount = 0.0
        while (reading) {
            when (val i = c.decodeElementIndex(desc)) {
                -1 -> reading = false
                0 -> {
                    amount = c.decodeDoubleElement(desc, 0)
                    bits = 1 shl 0
                }
                else -> throw UnknownFieldException(i)
            }
        }
        // endStructure is only called after the loop has consumed every element.
        c.endStructure(desc)
        return AccountBalance(bits, amount)
    }
}
