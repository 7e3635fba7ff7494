/*
 * A thread parking strategy whose mode, fixed at construction, decides whether park may block,
 * with two shared instances covering both cases. Unparking ignores the mode.
 */
package unnamed

import java.util.concurrent.locks.LockSupport

// Mode 0 parks the current thread; any other mode forbids parking.
class ThreadParker(val mode: Int) : ParkingStrategy<Thread> {
    companion object {
        val ALLOWED = ThreadParker(0)
        val PROHIBITED = ThreadParker(1)
    }

    /**
     * A negative nanos value fails require with an IllegalArgumentException before any parking
     * happens. In the forbidding mode every call throws instead of blocking.
     */
    override fun park(nanos: Long) {
        when (mode) {
            0 -> {
                require(nanos >= 0L)
                java.util.concurrent.locks.LockSupport.parkNanos(nanos)
            }

            else -> {
                throw UnsupportedOperationException("Parking is prohibited on this thread. Most likely you are using blocking operation on the wrong thread/dispatcher that doesn't allow blocking. Consider wrapping you blocking code withContext(Dispatchers.IO) {...}.")
            }
        }
    }

    /**
     * Both branches unpark the given thread, so a parker in either mode can wake a thread.
     */
    override fun unpark(token: Thread) {
        when (mode) {
            0 -> {
                val thread = token

                java.util.concurrent.locks.LockSupport.unpark(thread)
            }

            else -> {
                val thread = token

                java.util.concurrent.locks.LockSupport.unpark(thread)
            }
        }
    }
}
