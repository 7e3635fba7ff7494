/*
 * Groups thin forwarders to standard-library calls into four objects: CollectionHelpers, ListOps,
 * SequenceOps and JvmClassMapping. None of them adds logic beyond the library call it wraps.
 */
package unnamed

import kotlin.reflect.KClass

// kotlin.collections, kotlin.sequences and kotlin.jvm functions under the names that the files call.
object CollectionHelpers {
    /**
     * Throws NoSuchElementException on an empty iterable, whereas firstOrNull returns null.
     */
    fun <T> first(items: Iterable<T>): T = items.first()

    fun <T> firstOrNull(items: Iterable<T>): T? = items.firstOrNull()

    /**
     * Builds a new list, so later changes to the source do not show through.
     */
    fun <T> readOnly(items: List<T>): List<T> = items.toList()

    /**
     * Always throws, and its Nothing type lets it stand in any expression.
     */
    fun throwIndexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")
}

object ListOps {
    fun <T> plus(first: Collection<T>, second: Iterable<T>): List<T> = first + second

    fun <T> concat(first: Iterable<T>, second: Iterable<T>): List<T> = first + second

    fun <T> firstItem(items: List<T>): T = items.first()

    fun <T> lastItem(items: List<T>): T = items.last()

    /**
     * Returns true only when at least one element was removed.
     */
    fun <T> removeWhere(items: MutableList<T>, predicate: (T) -> Boolean): Boolean = items.removeAll(predicate)
}

object SequenceOps {
    /**
     * Walks the whole lazy sequence, while drop, filter and map below stay lazy until then.
     */
    fun <T> toList(items: Sequence<T>): List<T> = items.toList()

    fun <T> collect(items: Sequence<T>): List<T> = items.toList()

    fun <T> drop(items: Sequence<T>, count: Int): Sequence<T> = items.drop(count)

    fun <T> filter(items: Sequence<T>, predicate: (T) -> Boolean): Sequence<T> = items.filter(predicate)

    fun <T> select(items: Sequence<T>, predicate: (T) -> Boolean): Sequence<T> = items.filter(predicate)

    fun <T, R> map(items: Sequence<T>, transform: (T) -> R): Sequence<R> = items.map(transform)

    fun <T, R> transform(items: Sequence<T>, transform: (T) -> R): Sequence<R> = items.map(transform)

    fun <T, R> flatMap(items: Sequence<T>, transform: (T) -> Sequence<R>): Sequence<R> = items.flatMap(transform)
}

object JvmClassMapping {
    /**
     * Gives the Java Class behind the KClass.
     */
    fun <T : Any> javaClassOf(type: KClass<T>): Class<T> = type.java

    fun <T : Annotation> annotationClass(annotation: T): KClass<out T> = annotation.annotationClass
}
