/*
 * One function object serves every channel callback and switches on kind. The write path loops
 * until one of three things happens: the channel is closed, there is room to write, or a
 * continuation is registered in the channel's compare-and-set write slot. It flushes the pending
 * size before it returns COROUTINE_SUSPENDED.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.resume

/**
 * Callbacks of a byte channel: kind 0 suspends a writer until there is room,
 * kind 1 handles completion of the attached job, any other kind closes the channel.
 */
class ChannelSuspendLambda(val channel: SuspendingByteChannel, val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val ucont = p1 as Continuation<Unit>
                // The size is read once, so every retry of the loop tests room for the same
                // pending write.
                val size = channel.pendingWriteSize
                outer@ while (true) {
                    val closed = channel.closedState
                    // A closed channel ends the wait by rethrowing its close cause instead of
                    // suspending.
                    if (closed != null) {
                        rethrowClosed(closed.exception())
                    }
                    // When there is room, the caller is resumed directly and the pending bytes are
                    // flushed, so that resumption is how the caller continues.
                    if (!channel.shouldSuspendWrite(size)) {
                        ucont.resume(Unit)
                        channel.flushPending(size)
                        return COROUTINE_SUSPENDED
                    }
                    val continuation = ucont.intercepted()
                    // Registration is tried only while the slot is empty; a lost compare-and-set
                    // race loops back to check the slot and the room again.
                    while (channel._writeOp == null) {
                        if (!channel.shouldSuspendWrite(size)) continue@outer
                        if (SuspendingByteChannel.writeOpUpdater.compareAndSet(channel, null, continuation)) {
                            // undo the registration when room appeared in the meantime
                            if (!channel.shouldSuspendWrite(size) &&
                                SuspendingByteChannel.writeOpUpdater.compareAndSet(channel, continuation, null)
                            ) continue@outer
                            channel.flushPending(size)
                            return COROUTINE_SUSPENDED
                        }
                    }
                    // Reached only when another continuation already holds the write slot.
                    throw IllegalStateException("Operation is already in progress")
                }
            }
            1 -> {
                val cause = p1 as Throwable?
                channel.onJobCompleted()
                // A null cause, meaning normal completion, only notifies the channel and leaves it
                // open.
                if (cause != null) {
                    // strip nested cancellation wrappers to reach the original failure
                    var unwrapped: Throwable = cause
                    // Unwrapping stops at the first cause that is not a cancellation, or at a null
                    // cause. A cause that points to itself falls back to the original throwable.
                    // Example: a cancellation wrapping an IOException closes the channel with the
                    // IOException.
                    while (unwrapped is CancellationException) {
                        if (unwrapped == unwrapped.cause) {
                            unwrapped = cause
                            break
                        }
                        unwrapped = unwrapped.cause ?: break
                    }
                    channel.close(unwrapped)
                }
                return Unit
            }
            else -> {
                // Any other kind closes with the throwable it is given, which may be null.
                channel.close(p1 as Throwable?)
                return Unit
            }
        }
    }
}
