package unnamed

@Serializable2
public data class GetDealsHistoryPayload(
    val accountId: String?,
    val batchKey: String?
) : RequestPayload() {

    public companion object {
        /**
         * Writes both fields as nullable strings at indices 0 and 1, so null values are still
         * encoded. The order must match the descriptor.
         */
        @JvmStatic
        public fun write(self: GetDealsHistoryPayload, output: StructureEncoder, descriptor: StructureDescriptor) {
            val serializer = StringSerializer.instance
            output.encodeNullableField(descriptor, 0, serializer, self.accountId)
            output.encodeNullableField(descriptor, 1, serializer, self.batchKey)
        }
    }
}
