/*
 * Abstract mutable list whose size is final and always delegates to computeSize; subclasses must
 * supply removeAt.
 */
package unnamed

abstract class SizedRemovableList<T> : java.util.AbstractList<T>(), MutableList<T> {
    final override val size: Int
        get() = computeSize()

    abstract fun computeSize(): Int
    abstract override fun removeAt(index: Int): T
}
