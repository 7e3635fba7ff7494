/*
 * Ignores its scope and returns q01.d0 over a MappedFlow of owner.dealsState.
 */
package unnamed

internal class LoadDealsCoroutine(
    val owner: DealsScreenModel
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        q01.d0(MappedFlow(Uu0.e(owner.dealsState), 9))
}
