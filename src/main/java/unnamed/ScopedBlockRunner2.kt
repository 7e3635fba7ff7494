/*
 * Runs the wrapped suspend block whenever invoked; the TaskScope argument is ignored.
 */
package unnamed

class ScopedBlockRunner2(
    private val block: suspend () -> Unit
) {
    suspend operator fun invoke(scope: TaskScope) = block()
}
