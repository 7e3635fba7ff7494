package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class UserRegistration(
    val id: Long,
    val email: String,
    val registrationCurrencyCode: String,
    val name: String,
    val registrationCountryCode: String,
    val registerTime: Long,
) {
    /**
     * The text is labelled "Data(...)" rather than the class name, so logs show that prefix
     * instead of UserRegistration.
     */
    override fun toString(): String =
        "Data(id=$id, email=$email, registrationCurrencyCode=$registrationCurrencyCode, name=$name, " +
            "registrationCountryCode=$registrationCountryCode, registerTime=$registerTime)"

    /** The decoding constructor, in the serializer's order: mask has a bit for each of the six fields, all required. */
    constructor(mask: Int, id: Long, registerTime: Long, email: String?, currency: String?, name: String?, country: String?) : this(
        ConfigResponseBaseTypes.requireFields(id, mask, 63, PlatformUserDataSerializer.descriptor),
        email!!, currency!!, name!!, country!!, registerTime,
    )
}
