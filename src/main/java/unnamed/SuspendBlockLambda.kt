/*
 * Wraps a SuspendBlock as a suspend function returning its result.
 */
package unnamed

class SuspendBlockLambda(
    val block: SuspendBlock
) : suspend () -> Any? {

    override suspend fun invoke(): Any? = block()
}
