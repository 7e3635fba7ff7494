package unnamed

/**
 * Copies this channel into [out] chunk by chunk, passing the bytes copied so far and the total
 * (-1 if unknown) to [onProgress] after each chunk. Closes [out] with this channel's cause and
 * reports once more if the channel ended cleanly without any bytes.
 */
internal suspend fun ByteReadChannel.chunkedCopy(
    totalBytes: Long?,
    out: ByteChannel,
    onProgress: ProgressListener
) {
    // The pooled buffer goes back in the finally block even if the copy fails or is cancelled.
    val buf = BufferPool.take()
    try {
        val total = totalBytes ?: -1L
        var copied = 0L
        val source = this as ByteChannel
        while (!source.isClosedForRead) {
            val n = source.readAvailable(buf, 0, buf.size)
            if (n < 0) break
            out.writeFully(buf, n)
            copied += n
            onProgress.invoke(copied, total)
        }
        val cause = source.closedCause
        // Passing the source's cause lets a failure reach readers of out.
        out.close(cause)
        // Ensures a clean empty stream still reports progress once.
        if (cause == null && copied == 0L) onProgress.invoke(copied, total)
    } finally {
        BufferPool.recycle(buf)
    }
}
