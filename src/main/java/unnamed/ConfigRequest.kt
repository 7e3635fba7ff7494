/*
 * Carries the config request body and serializes it through ConfigRequestSerializer. Encoding
 * writes the twelve properties as indexed elements in declaration order. Decoding goes through the
 * secondary constructor, which receives a bitmask of the elements found and throws unless all
 * twelve were present. The indices here must match the descriptor's element order, or values land
 * under the wrong names.
 */
package unnamed

import kotlinx.serialization.Serializable
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.throwMissingFieldException

/** What the app sends with the config request: the app, the device and its network. */
@Serializable(with = ConfigRequestSerializer::class)
data class ConfigRequest(
    val packageName: String,
    val appVersion: String,
    val localeLanguageCode: String,
    val isVpnActivate: Boolean,
    val isRooted: Boolean,
    val simOperatorName: String,
    val simCountryIso: String,
    val networkCountryIso: String,
    val deviceId: String,
    val adId: String,
    val platformOs: String,
    val isKmp: Boolean,
) {
    /** The decoding constructor: seenMask has bit n set for each element n read; all twelve are required. */
    constructor(
        seenMask: Int,
        packageName: String?,
        appVersion: String?,
        localeLanguageCode: String?,
        isVpnActivate: Boolean,
        isRooted: Boolean,
        simOperatorName: String?,
        simCountryIso: String?,
        networkCountryIso: String?,
        deviceId: String?,
        adId: String?,
        platformOs: String?,
        isKmp: Boolean,
    ) : this(
        packageName.also { if ((seenMask and 4095) != 4095) throwMissingFieldException(seenMask, 4095, ConfigRequestSerializer.descriptor) }!!,
        appVersion!!, localeLanguageCode!!, isVpnActivate, isRooted, simOperatorName!!, simCountryIso!!,
        networkCountryIso!!, deviceId!!, adId!!, platformOs!!, isKmp,
    )

    companion object {
        /** Writes the twelve elements in descriptor order. */
        @JvmStatic
        fun writeSelf(self: ConfigRequest, output: CompositeEncoder, descriptor: SerialDescriptor) {
            // Indices run 0 to 11, so the decoding constructor's mask 4095 is those twelve bits
            // set: 2^12 - 1.
            output.encodeStringElement(descriptor, 0, self.packageName)
            output.encodeStringElement(descriptor, 1, self.appVersion)
            output.encodeStringElement(descriptor, 2, self.localeLanguageCode)
            // Booleans go through the boolean element call, so a format such as JSON writes true
            // or false rather than a string.
            output.encodeBooleanElement(descriptor, 3, self.isVpnActivate)
            output.encodeBooleanElement(descriptor, 4, self.isRooted)
            output.encodeStringElement(descriptor, 5, self.simOperatorName)
            output.encodeStringElement(descriptor, 6, self.simCountryIso)
            output.encodeStringElement(descriptor, 7, self.networkCountryIso)
            output.encodeStringElement(descriptor, 8, self.deviceId)
            output.encodeStringElement(descriptor, 9, self.adId)
            output.encodeStringElement(descriptor, 10, self.platformOs)
            // isKmp is element 11, the top bit of 4095; adding a property means a new index and a
            // wider mask.
            output.encodeBooleanElement(descriptor, 11, self.isKmp)
        }
    }
}
