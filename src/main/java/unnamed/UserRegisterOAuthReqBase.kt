package unnamed

/** The registration through a social network's sign-in; its body is the Data. */
class UserRegisterOAuthReqBase {
    /** The sign-in's token, the network (sn), the user's id there (sn_uid), email, device id and currency. */
    data class Data(
        val token: String,
        val serialNumber: String,
        val userId: String,
        val email: String,
        val hardwareId: String,
        val currency: String,
    ) {
        /** The decoding constructor: mask has bits 0 to 5 for the fields read, all six required. */
        constructor(mask: Int, token: String?, serialNumber: String?, userId: String?, email: String?, hardwareId: String?, currency: String?) : this(
            ConfigResponseBaseTypes.requireFields(token, mask, 63, UserRegisterOAuthSerializer.descriptor)!!,
            serialNumber!!, userId!!, email!!, hardwareId!!, currency!!,
        )
    }
}
