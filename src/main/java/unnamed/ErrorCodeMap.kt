/*
 * Associates twelve DomErrorCode values with ErrorMapper instances, each built from an integer.
 * linkedMapOf keeps this insertion order, so iteration starts at UNKNOWN_ERR.
 */
package unnamed

object ErrorCodeMap {
    /**
     * Looking up a code that is not listed here returns null from the map.
     */
    val codeMap: LinkedHashMap<DomErrorCode, ErrorMapper> = linkedMapOf(
        DomErrorCode.UNKNOWN_ERR to ErrorMapper(26),
        DomErrorCode.ABORT_ERR to ErrorMapper(0),
        DomErrorCode.ATTESTATION_NOT_PRIVATE_ERR to ErrorMapper(16),
        DomErrorCode.CONSTRAINT_ERR to ErrorMapper(1),
        DomErrorCode.DATA_ERR to ErrorMapper(3),
        DomErrorCode.INVALID_STATE_ERR to ErrorMapper(10),
        DomErrorCode.ENCODING_ERR to ErrorMapper(4),
        DomErrorCode.NETWORK_ERR to ErrorMapper(12),
        DomErrorCode.NOT_ALLOWED_ERR to ErrorMapper(14),
        DomErrorCode.NOT_SUPPORTED_ERR to ErrorMapper(17),
        DomErrorCode.SECURITY_ERR to ErrorMapper(22),
        DomErrorCode.TIMEOUT_ERR to ErrorMapper(24)
    )
}
