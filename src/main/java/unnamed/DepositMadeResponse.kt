/*
 * Decodes the deposit result through its decoding constructor: mask 7 covers elements 0 to 2, and
 * bit 3 (value 8) decides whether billingYggTest keeps the decoded value or becomes null.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/** What the deposit page reports once a deposit is made: the order, its amount and currency. */
@Serializable(with = DepositMadeResponseSerializer::class)
data class DepositMadeResponse(
    val orderId: String,
    val amount: Double,
    val currency: String,
    val billingYggTest: Boolean? = null,
) {
    /** The decoding constructor: seenMask has bit n set for each element n read; the first three are required. */
    constructor(seenMask: Int, orderId: String?, amount: Double, currency: String?, billingYggTest: Boolean?) : this(
        orderId.also { if ((seenMask and 7) != 7) throwMissingFieldException(seenMask, 7, DepositMadeResponseSerializer.descriptor) }!!,
        amount,
        currency!!,
        if ((seenMask and 8) == 0) null else billingYggTest,
    )

    /**
     * serializer() returns DepositMadeResponseSerializer, the same object that the annotation
     * names.
     */
    companion object {
        fun serializer(): KSerializer<DepositMadeResponse> = DepositMadeResponseSerializer
    }
}
