/*
 * Sends saved outcomes first, and only after that returns does it clear the cached unique outcome
 * notifications.
 */
package unnamed

class OutcomeCacheCleanupCoroutine(private val outcomeSender: OutcomeSender) {

    suspend operator fun invoke() {
        outcomeSender.sendSavedOutcomes()
        outcomeSender._outcomeEventsCache.cleanCachedUniqueOutcomeEventNotifications()
    }
}
