/*
 * Task whose constructor picks one of two modes. Kind 0 writes the socket's next frame, and kind 1
 * cancels the socket's call. runOnce returns 0 to run again and -1 to stop.
 */
package unnamed

import java.io.IOException

class StreamWriteTask : TaskBase {
	private val writer: QueuedSocket
	private val kind: Int

	constructor(
		queueWriter: QueuedSocket,
	) : super("${queueWriter.name} writer", true) {
		kind = 0
		writer = queueWriter
	}

	constructor(
		name: String,
		queueWriter: QueuedSocket,
	) : super(name, true) {
		kind = 1
		writer = queueWriter
	}

	override fun runOnce(): Long {
		when (kind) {
			0 -> {
				val writer = writer
				return try {
					if (writer.writeNextFrame()) 0L else -1L
				} catch (e: IOException) {
					// An IO error is passed to the socket and stops the task.
					writer.fail(e)
					-1L
				}
			}
			else -> {
				val writer = writer
				val call = writer.call
				checkNotNull(call)
				call.cancel()
				return -1L
			}
		}
	}

}
