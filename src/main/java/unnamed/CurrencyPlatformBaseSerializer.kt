/*
 * Serializes and deserializes a currency record with three required fields: code, symbol and
 * crypto. The descriptor is built once, in field index order. Encoding writes the fields in that
 * order and then closes the structure. Decoding reads field indices until -1, fills local
 * variables and records each field it saw as a bit in a mask that goes to the constructor.
 */
package unnamed

object CurrencyPlatformBaseSerializer : sz0<Any?> {
    override val descriptor: yF1 =
        yF1("com.multiplatform.feature.auth.impl.data.rawmodel.CurrencyResponseBase.CurrencyPlatformBase",
            this, 3).apply {
            k("code", false)
            k("symbol", false)
            k("crypto", false)
        }
    override fun a(): SerialDescriptor = descriptor
    override fun b(): Array<KSerializer<*>> = ConfigResponseBaseTypes.EMPTY_SERIALIZER_ARRAY
    override fun c(encoder: Encoder, value: Any?) {
        val currency = value as CurrencyPlatformBase
        encoder.a(descriptor).run {
            v(descriptor, 0, currency.code)
            v(descriptor, 1, currency.symbol)
            c(descriptor, 2, currency.crypto)
            w(descriptor)
        }
    }
    override fun d(decoder: Decoder): Any = descriptor.let { desc ->
        var code: String? = null
        var symbol: String? = null
        var crypto: Boolean = false
        decoder.s(desc).run {
            var index = 0
            while (true) {
                // e returns the next field index to read; any index above 2 throws EW0 with that
                // index.
                when (val i = e(desc)) {
                    -1 -> break
                    0 -> {
                        code = j(desc, 0)
                        // Bits 1, 2 and 4 mark code, symbol and crypto. For example, reading only
                        // code and crypto gives mask 5.
                        index = index or 1
                    }
                    1 -> {
                        symbol = j(desc, 1)
                        index = index or 2
                    }
                    2 -> {
                        crypto = y(desc, 2)
                        index = index or 4
                    }
                    else -> throw EW0(i)
                }
            }
            // Strings that were never read stay null and crypto stays false; the mask goes to the
            // constructor alongside them.
            m(desc)
            CurrencyPlatformBase(code, index, symbol, crypto)
        }
    }
    override fun e(): Array<KSerializer<*>> = arrayOf(StringSerializer.a, StringSerializer.a, BooleanSerializer.a)
}
