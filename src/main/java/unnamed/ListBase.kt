package unnamed

// kotlin.collections.AbstractList, whose companion holds the index checks that the code calls.
typealias ListBase<E> = kotlin.collections.AbstractList<E>
