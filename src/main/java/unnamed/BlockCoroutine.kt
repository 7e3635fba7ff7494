/*
 * Wraps a suspend block; invoking the instance just runs it.
 */
package unnamed

class BlockCoroutine(
    private val block: suspend () -> Unit,
) {
    suspend operator fun invoke() {
        block()
    }
}
