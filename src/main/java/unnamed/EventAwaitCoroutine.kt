/*
 * Suspending step that calls the host loader's load and ignores its scope.
 */
package unnamed

import kotlin.Unit

class EventAwaitCoroutine(
    val host: LoaderHost
) : suspend (WorkScope) -> Unit {

    override suspend fun invoke(scope: WorkScope) {
        host.loader.load()
    }
}
