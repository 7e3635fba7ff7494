/*
 * Resets stored local state in one call: zeroes three times in the message storage, clears ten
 * repositories in turn, and hands log clearing to the log dispatcher's executor.
 */
package unnamed

class LocalDataClearer(
    val storage: MessageStorage,
    val agentRepository: AgentRepository,
    val historyRepository: HistoryRepository,
    val paginationRepository: PaginationRepository,
    val profileRepository: ProfileRepository,
    val sendMessageRepository: ChatConnection,
    val typingRepository: TypingRepository,
    val uploadRepository: MediaLicenseController,
    val pendingRepository: MessageStore,
    val contactFormRepository: ContactFormRepository,
    val ratingRepository: RatingRepository,
    val logsRepository: LogDispatcher
) {

    fun clearAll() {
        // Zero puts the sync, read and seen times before any real timestamp.
        storage.setLastSyncTime(0L)
        storage.setLastReadTime(0L)
        storage.setLastSeenTime(0L)

        // These clears run on the caller's thread in this order; only the log clearing is
        // deferred, so it may finish after clearAll returns.
        agentRepository.clear()
        historyRepository.clear()
        paginationRepository.clear()
        profileRepository.clear()
        sendMessageRepository.clear()
        typingRepository.clear()
        uploadRepository.clear()
        pendingRepository.clear()
        contactFormRepository.clear()
        ratingRepository.clear()

        // The logs are cleared on the logs repository's own executor
        logsRepository.executor.execute(IndexedRunnable(logsRepository, 23))
    }
}
