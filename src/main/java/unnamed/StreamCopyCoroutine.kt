/*
 * Pumps an input stream into the channel through a pooled buffer, closing the channel with any
 * thrown error.
 */
package unnamed

import java.io.InputStream

suspend fun ChannelWriterScope.copyStreamCoroutine(pool: BufferPool<ByteArray>, inputStream: InputStream) {
	val buffer: ByteArray = pool.borrow()
	try {
		while (true) {
			when (val result = inputStream.read(buffer, 0, buffer.size)) {
				in 1..buffer.size -> channel.writeBytes(buffer, result)
				in 0..Int.MAX_VALUE -> continue //EMPTY READ
				else -> break
			}
		}
	} catch (err: Throwable) {
		channel.close(err)
	} finally {
		// Runs after success or failure, returning the buffer to the pool and closing the stream.
		pool.recycle(buffer)
		inputStream.close()
	}
}
