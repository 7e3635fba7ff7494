/*
 * Runs one of four deferred tasks, chosen by the kind number fixed at construction and carried out
 * by a single run call. The subject, key and extra fields are untyped, and each branch casts them
 * to the types it needs, so a mismatch fails with a cast error only when run is called. Kind 0
 * drops a key from a registry and from a scope's active set. Kind 1 may restart a holder's
 * background work. Kind 2 saves or discards an entry's state before dropping its holder. Any other
 * kind records query metrics for a named module.
 */
package unnamed

public class DeferredAction2(
    public val subject: Any?,
    public val key: Any?,
    public val kind: Int,
    public val extra: Any?,
) : DeferredActionApi {

    /**
     * Builds a kind 2 action: the entry becomes the subject and the bucket becomes the extra.
     */
    public constructor(entry: CacheEntry2, bucket: CacheBucket, key: Any?) : this(entry, key, 2, bucket)

    public override fun run() {
        when (kind) {
            // Removes the key from both places so that the registry and the scope's active-key set
            // stay in step.
            0 -> {
                (subject as StateRegistry).remove(key)
                (extra as CacheScope).activeKeys.remove(key)
                return
            }

            1 -> {
                val holder = subject as StateFlowHolder
                val ordinal = (holder.status.value as HolderStatus).ordinal
                // Work is restarted only when the status ordinal is 0 or 2; for any other status,
                // run does nothing.
                if (ordinal == 0 || ordinal == 2) {
                    // Any existing navigation target is cancelled before the new block is launched
                    // in the task scope.
                    val target = (key as NavigationHolder).navigationTarget()
                    target?.cancel()
                    val block = LaunchBlock(holder, null)
                    CoroutineBuilders.launchDefault(extra as TaskScope, null, null, block, 3)
                }
                return
            }

            2 -> {
                val bucket = extra as CacheBucket
                val states = bucket.savedStates
                val entry = subject as CacheEntry2
                // The saved state is replaced only when the entry asks to be saved; an empty save
                // result deletes the old record instead of storing an empty one.
                if (entry.shouldSave) {
                    val saved = entry.registry.saveAll()
                    if (saved.isEmpty()) {
                        states.remove(entry.key)
                    } else {
                        states.put(entry.key, saved)
                    }
                }
                // The holder is dropped even when shouldSave is false.
                bucket.holders.remove(key)
                return
            }

            else -> {
                val collector = subject as MetricsCollector
                val first = (collector.counters.primary as IntCounter).current()
                val second = (collector.counters.secondary as IntCounter).current()
                // The extra value becomes the query string, and both counter values are read at
                // the moment run is called.
                val queryParams = QueryParams(extra as String, first, second)
                val modules = (MetricsStore.modules as ModuleList).items
                // Nothing is recorded when no modules are registered or when no registered module
                // has this name.
                if (modules.isEmpty()) {
                    return
                }

                val name = key as String
                if (modules.none { (it as RegisteredModule).info.name == name }) {
                    return
                }

                val store = MetricsStore.paramsByModule
                val existing = store[name] as MutableList<QueryParams>?
                if (existing == null) {
                    // Example: with no list stored for module "m", a query "a" yields ["a"]; a
                    // later "a" replaces index 0, and "b" is appended, giving two entries.
                    store[name] = ArrayUtils3.mutableListFrom(arrayOf(queryParams))
                } else if (existing.isEmpty()) {
                    existing.add(queryParams)
                } else {
                    // Replaces the entry with the same query, or appends a new one.
                    val index = existing.indexOfFirst { it.query == queryParams.query }
                    if (index >= 0) {
                        existing.set(index, queryParams)
                    } else {
                        existing.add(queryParams)
                    }
                }
            }
        }
    }
}
