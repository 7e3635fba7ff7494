/*
 * Suspending block that gets the owner's processor and calls its process method.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ReleaseProcessingCoroutine(
    val owner: ReleaseController,
    val request: ReleaseRequest,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        owner.processor().process()
    }
}
