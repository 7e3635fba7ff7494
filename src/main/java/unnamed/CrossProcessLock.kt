/*
 * Guards a lock file at two levels: every instance for the same absolute path shares one
 * ReentrantLock from a static registry, and an exclusive lock also takes an OS file lock through a
 * FileChannel. Callers pair lock with unlock on the same instance.
 */
package unnamed

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel
import java.util.HashMap
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

/**
 * Lock that pairs a per-path in-process lock with an optional file lock.
 */
class CrossProcessLock(
    name: String,
    lockDir: File,
    val persistent: Boolean
) {
    val lockFile: File = File(lockDir, "$name.lck")
    val threadLock: Lock

    var channel: FileChannel? = null

    init {
        val key = lockFile.absolutePath
        // The registry is a plain HashMap, so lookups are synchronized on it to give concurrent
        // constructors one shared lock per path.
        threadLock = synchronized(lockRegistry) {
            lockRegistry.getOrPut(key) { ReentrantLock() }
        }
    }

    fun lock(exclusive: Boolean) {
        threadLock.lock()
        if (exclusive) {
            try {
                lockFile.parentFile?.mkdirs()
                val fos = FileOutputStream(lockFile)
                val ch = fos.channel
                ch.lock()
                channel = ch
            } catch (err: IOException) {
                // On I/O failure the thread lock stays held and no file lock is taken.
                channel = null
            }
        }
    }

    fun unlock() {
        try {
            // Closing the channel releases the file lock before the thread lock is released.
            channel?.close()
        } catch (_: IOException) {
        }
        threadLock.unlock()
    }

    companion object {
        @JvmField
        val lockRegistry = HashMap<String, Lock>()
    }
}
