/*
 * A ValueHolder2 for a class name that also carries an arbitrary value and is marked as a
 * PropertyMarker.
 */
package unnamed

class ValueWrapper2(
    className: ClassName,
    val value: Any,
) : ValueHolder2(className), PropertyMarker
