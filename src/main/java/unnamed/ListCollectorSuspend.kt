/*
 * Passes av0, built from a new empty ArrayList and target, to source.a.a.
 */
package unnamed

import java.util.ArrayList

class ListCollectorSuspend(
    private val source: Yi1,
    private val target: oj1,
) {
    suspend fun collect() {
        source.a.a(av0(ArrayList<Any?>(), target, 1))
    }
}
