/*
 * Pairs a modifier node with a mutable, initially empty list of observers.
 */
package unnamed

import java.util.ArrayList

class LifecycleHolder(
    val lifecycle: ModifierNodeBase,
) {
    val observers = ArrayList<Any?>()
}
