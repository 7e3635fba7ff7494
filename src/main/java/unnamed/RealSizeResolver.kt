/*
 * Ignores the context and always returns the fixed size. Equality and hash depend on size alone.
 */
package unnamed

class RealSizeResolver(val size: Dimension) : Cancellable {
    override fun invoke(context: SizeContext): Dimension? {
        return size
    }

    override fun equals(other: Any?): Boolean {
        return this === other || other is RealSizeResolver && size == other.size
    }

    override fun hashCode(): Int {
        return size.hashCode()
    }

    override fun toString(): String {
        return "RealSizeResolver(size=$size)"
    }
}
