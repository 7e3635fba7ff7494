/*
 * Both methods return listOf(element): a read-only list holding just that element, even when it is
 * null.
 */
package unnamed

object Lists {
    @JvmStatic
    fun <T> of(element: T): List<T> = listOf(element)

    @JvmStatic
    fun <T> singleItem(element: T): List<T> = listOf(element)
}
