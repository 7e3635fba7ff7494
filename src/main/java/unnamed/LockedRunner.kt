/*
 * Runs a RunBlock through CoroutineUtils while holding mutex, and releases the lock in finally
 * even if the block throws.
 */
package unnamed

import android.content.Context

class LockedRunner(
    val context: Context,
    val store: SourceOrigin,
    val provider: SettingsSource,
    val mutex: Disposable,
) : Runner {
  override suspend fun runLocked(): RunResult {
    mutex.lock()
    try {
      return CoroutineUtils.runInScope(RunBlock(this, 10)) as RunResult
    } finally {
      mutex.unlock()
    }
  }
}
