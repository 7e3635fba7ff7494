/*
 * Sends sync entries and snapshot batches through an HTTP-backed client, handing failed items back
 * to the repository for a later send. processEntry drops entries whose value already matches the
 * stored snapshot, saves the rest and sends them, while syncBatch builds a batch from the current
 * snapshot. loadSnapshot parks one built item in pendingItem, and the next processItems call sends
 * it along and clears it. loadSnapshot, processEntry and syncBatch each hold the mutex for their
 * whole run.
 */
package unnamed

import unnamed.HttpClient
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SyncManager(
    store: TaskContinuation,
    val builderInfo: BuilderInfo
) {

    val client: EmailTextWatcher = EmailTextWatcher().apply {
        httpClient = HttpClient(DefaultHttpEngine, ConfigLambda(1, 21))
    }

    val mutex = Mutex()
    val repository = Repository(store)

    var pendingItem: PendingItem? = null

    suspend fun filterChanged(batch: List<SyncEntry>): List<SyncEntry> {
        val snapshot = repository.fetchSnapshot()
        return batch.filter { currentEntry ->
            val existingValue = snapshot[currentEntry.key]
            // A key missing from the snapshot yields null, so a new non-null value always counts
            // as changed.
            existingValue != currentEntry.value
        }
    }

    // Sends stored, pending and newly built items together; on failure the
    // pending and new items are handed back, on success onSent runs.
    suspend fun processItems(
        events: List<Any>,
        buildItem: suspend (BuilderInfo, Any) -> PendingItem,
        onItemFailed: suspend (Repository, PendingItem) -> Unit,
        loadStored: suspend (Repository) -> Collection<PendingItem>,
        onSent: suspend (Repository) -> Unit
    ) {
        val result = ArrayList<PendingItem>(events.size)
        for (event in events) {
            val item = buildItem(builderInfo, event)
            result.add(item)
        }

        val pending = ArrayList<PendingItem>()
        pendingItem?.let { pending.add(it) }
        // Cleared before sending, so after a failed send the item goes back through onItemFailed
        // instead of staying here.
        pendingItem = null
        val stored = loadStored(repository)
        val allEvents = stored + pending + result

        if (allEvents.isEmpty()) {
            return
        }

        val sendResult = client.send(allEvents)
        if (sendResult.exceptionOrNull() != null) {
            // Only pending and new items are handed back; stored items came from the repository
            // already.
            for (item in pending + result) {
                onItemFailed(repository, item)
            }
        }
        sendResult.onSuccess { onSent(repository) }
    }

    // Syncs the initial batch unless an item is already pending.
    suspend fun flushPending() {
        // The lock is released before syncBatch, which takes the same non-reentrant Mutex itself.
        mutex.withLock {
            if (pendingItem != null) {
                return
            }
        }
        syncBatch(SyncBatch.INITIAL)
    }

    suspend fun loadSnapshot() {
        mutex.withLock {
            val snapshot = repository.fetchSnapshot()
            pendingItem = builderInfo.build(SyncBatch.SNAPSHOT, snapshot)
        }
    }

    suspend fun processEntry(entry: SyncEntry) = mutex.withLock {
        val batch = listOf(entry)
        val filtered = filterChanged(batch)
        saveEntries(filtered)

        processItems(filtered,
            { info, item -> info.build(SyncBatch.SINGLE, mapOf((item as SyncEntry).key to item.value)) },
            { repo, item -> repo.queueEntry(item) },
            { repo -> repo.queuedEntries() },
            { repo -> repo.clearEntries() }
        )
    }

    suspend fun syncBatch(batch: SyncBatch) = mutex.withLock {
        // The item is the batch passed in, and its snapshot is fetched while the lock is held.
        processItems(listOf(batch),
            { info, item -> info.build(item as SyncBatch, repository.fetchSnapshot()) },
            { repo, item -> repo.queueBatch(item) },
            { repo -> repo.queuedBatches() },
            { repo -> repo.clearBatches() }
        )
    }

    suspend fun saveEntries(entries: List<SyncEntry>) {
        entries.forEach { repository.putEntry(it.key, it.value) }
    }
}
