package unnamed

@Serializable2
data class Bet(
    val sessionId: String,
    val owner: Int,
    val robot: String,
    val robotId: String,
    val accountId: String,
    val assetId: String,
    val amount: Int,
    val profit: Double,
    val direction: String,
    val duration: Int,
    val placedAt: Long? = null,
    val createdAt: Long,
    val finishedAt: Long? = null,
    val requestId: String,
    val status: String,
    val result: String? = null,
    val platformId: String? = null,
    val indicator: String,
    val strategy: String,
) {
    /**
     * These constants are private and no member of the class reads them here.
     */
    companion object {
        private const val SEC_IN_ONE_MINUTE = 60
        /**
         * Durations in seconds: 60 * 5 = 300 and 60 * 15 = 900.
         */
        private const val SEC_IN_FIVE_MINUTES = SEC_IN_ONE_MINUTE * 5
        private const val SEC_IN_FIFTEEN_MINUTES = SEC_IN_ONE_MINUTE * 15
    }
}
