/*
 * save suspends until each current collector receives the link; when there are no collectors, the
 * link is lost.
 */
package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

/** The deep links that the app has been opened with, in the order they arrive. */
class DeeplinksRepository {
    val deeplinks = MutableSharedFlow<Deeplink>()

    suspend fun save(deeplink: Deeplink) = deeplinks.emit(deeplink)
}
