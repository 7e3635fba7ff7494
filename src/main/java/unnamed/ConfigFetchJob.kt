/*
 * Suspends until buffered config-store updates yield a first element through IndexedOperatorFlow,
 * and returns that element's value.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class ConfigFetchJob(
    val owner: ConfigFetchJobOwner,
) {
    public suspend operator fun invoke(scope: CoroutineScope): Any? {
        return IndexedOperatorFlow(owner.configStore.updates.toBuffered(), 14).first().value()
    }
}
