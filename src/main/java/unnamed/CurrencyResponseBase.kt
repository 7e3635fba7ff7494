/*
 * Models the nested reply data.reg_currencies as three data classes. Each decoding constructor
 * takes a mask of the fields read. Unless every field was present, it throws the missing-field
 * exception with its own serializer's descriptor. Currency entries stay as raw JSON, which is why
 * info is decoded with the JsonElement serializer.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.json.JsonElement

/** The platform's answer to the reg_currencies values call: data.reg_currencies. */
data class CurrencyResponseBase(val data: CurrencyResponseData) {
    /** The decoding constructor: mask has bit 0 set when data was read; data is required. */
    constructor(mask: Int, data: CurrencyResponseData?) : this(
        data.also { if ((mask and 1) != 1) throwMissingFieldException(mask, 1, CurrencyResponseSerializer.descriptor) }!!,
    )
}

/**
 * Sits between the response and CurrenciesBase so each level of data.reg_currencies has its own
 * class.
 */
data class CurrencyResponseData(val regCurrencies: CurrenciesBase) {
    /** The decoding constructor: mask has bit 0 set when reg_currencies was read; it is required. */
    constructor(mask: Int, regCurrencies: CurrenciesBase?) : this(
        regCurrencies.also { if ((mask and 1) != 1) throwMissingFieldException(mask, 1, CurrencyResponseDataSerializer.descriptor) }!!,
    )
}

/** The currencies a new account may take: each currency's info as sent, their codes, and the default code. */
data class CurrenciesBase(val info: List<Currency>, val possible: List<String>, val default: String) {
    /** The decoding constructor: mask has bit n set for each element n read; all three are required. */
    constructor(mask: Int, info: List<Currency>?, possible: List<String>?, default: String?) : this(
        info.also { if ((mask and 7) != 7) throwMissingFieldException(mask, 7, CurrenciesBaseSerializer.descriptor) }!!,
        possible!!,
        default!!,
    )

    companion object {
        // Serializers in element order info, possible, default, matching mask 7 (bits 0 to 2);
        // each one is built on first use.
        @Suppress("UNCHECKED_CAST")
        val childSerializers: Array<Lazy<KSerializer<Any?>>> = arrayOf(
            lazy { ListSerializer(JsonElement.serializer()) as KSerializer<Any?> },
            lazy { ListSerializer(String.serializer()) as KSerializer<Any?> },
            lazy { String.serializer() as KSerializer<Any?> },
        )
    }
}
