/*
 * Source wrapper that forwards read, timeout and close to its delegate. Subclasses can override
 * read and close, but not timeout or toString.
 */
package unnamed

abstract class ForwardingSource(val delegate: Source) : Source {

  override fun read(sink: Buffer, byteCount: Long): Long = delegate.read(sink, byteCount)

  final override fun timeout(): Timeout = delegate.timeout()

  override fun close() = delegate.close()

  final override fun toString(): String = "${javaClass.simpleName}($delegate)"
}
