/*
 * Has one member, the close method's text as the events carry it.
 */
package unnamed

/** How a robot's deal was closed, as the trading events send it. */
interface StopMethod {
    val value: String
}
