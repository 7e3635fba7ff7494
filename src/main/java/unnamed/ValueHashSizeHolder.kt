/*
 * Holds two function providers and a mutable count that starts at zero.
 */
package unnamed

class ValueHashSizeHolder (
    val valueHashProvider: Function1<*, *>,
    val valueSizeProvider: Function1<*, *>
) {
    var count: Int = 0
}
