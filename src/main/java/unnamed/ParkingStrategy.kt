/*
 * park takes a duration in nanoseconds; unpark takes a token of the type parameter T.
 */
package unnamed

/** How a waiting thread parks and how another wakes it by its token. */
interface ParkingStrategy<T> {
    fun park(nanos: Long)
    fun unpark(token: T)
}
