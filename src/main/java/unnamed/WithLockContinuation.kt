package unnamed

// Runs the block in its own scope while the lock is held.
internal fun withLockedScope(
    mutex: AsyncLock,
    block: suspend TaskScope.() -> Unit
): suspend TaskScope.() -> Unit = {
    mutex.lock(null)
    try {
        runInScope { block() }
    } finally {
        // Unlocking in finally means a throwing or cancelled block never leaves the lock held.
        mutex.unlock(null)
    }
}
