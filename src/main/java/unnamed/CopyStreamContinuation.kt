package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

// Writes from the source into the scope's channel until the source closes,
// the context is no longer active or the read block reports a negative count.
internal suspend fun ChannelWriterScope.copyFrom(
    source: SourceChannel,
    context: CoroutineContext,
    pool: BufferPool
) {
    // The use block closes the source on every exit, including a failed write or cancellation.
    source.use {
        val readCount = Ref.IntRef()
        // The counter starts at zero, so the first pass always runs; a negative count written by
        // the read block ends the loop.
        while (source.isOpen() && ContextChecks.isActive(context) && readCount.element >= 0) {
            channel.write(1, ReadChunkBlock(readCount, source, pool))
            channel.commit(1)
        }
    }
}
