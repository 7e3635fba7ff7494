/*
 * Tracks the lock in one atomic slot: null when free, the shared locked marker after tryAcquire,
 * or a waiting continuation after awaitLock. Release clears the slot.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class SuspendLock : LockBase() {

    private val owner = AtomicReference<Any?>(null)

    override fun tryAcquire(owner: LockHost): Boolean {
        if (this.owner.get() != null) {
            return false
        }
        this.owner.set(seq.LOCKED)
        return true
    }

    override fun release(owner: LockHost): Array<Continuation<Unit>> {
        this.owner.set(null)
        return EMPTY_ARRAY
    }

    suspend fun awaitLock() {
        suspendCancellableCoroutine<Unit> {
            // Park the continuation while locked; otherwise resume right away.
            while (true) {
                // While held, the continuation replaces the marker and the caller stays suspended.
                if (owner.compareAndSet(seq.LOCKED, it)) return@suspendCancellableCoroutine
                val currentOwner = owner.get()
                // Retries when the swap failed but the marker is still there.
                if (currentOwner === seq.LOCKED) continue
                // Any other value, free or another waiter, resumes the caller at once.
                it.resume(Unit)
                return@suspendCancellableCoroutine
            }
        }
    }

}
