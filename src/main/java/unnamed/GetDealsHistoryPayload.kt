/*
 * Request payload with an account id and a batch key. Both are nullable but must be present when
 * decoding, and write encodes each as a nullable string.
 */
package unnamed

import kotlinx.serialization.internal.throwMissingFieldException

@Serializable2
public data class GetDealsHistoryPayload(
    val accountId: String?,
    val batchKey: String?
) : RequestPayload() {
    /** The decoding constructor: seen1 has bit 0 for accountId and bit 1 for batchKey; both are required. */
    constructor(seen1: Int, accountId: String?, batchKey: String?) : this(
        accountId.also { if ((seen1 and 3) != 3) throwMissingFieldException(seen1, 3, GetDealsHistoryPayloadSerializer.descriptor) },
        batchKey,
    )

    public companion object {
        @JvmStatic
        public fun write(self: GetDealsHistoryPayload, output: StructureEncoder, descriptor: StructureDescriptor) {
            val serializer = StringSerializer.instance
            // Indices 0 and 1 must match the bits 0 and 1 that the decoding constructor checks in
            // seen1.
            output.encodeNullableField(descriptor, 0, serializer, self.accountId)
            output.encodeNullableField(descriptor, 1, serializer, self.batchKey)
        }
    }
}
