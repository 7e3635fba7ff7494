/*
 * Suspending block that, when invoked, registers the URI and optional input event with the owner's
 * measurement manager and ignores the scope.
 */
package unnamed

import android.net.Uri
import android.view.InputEvent
import kotlinx.coroutines.CoroutineScope

class DeepLinkContinuation(
    val owner: MeasurementFacade,
    val uri: Uri,
    val event: InputEvent?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        owner.measurementManager.register(uri, event)
    }
}
