package unnamed

import kotlinx.coroutines.CoroutineScope

// Collects the navigation events and hands each one to the target.
internal fun stateCollectJob(
    navigation: Navigation,
    target: NavTarget
): suspend CoroutineScope.() -> Unit = {
    navigation.events.collect(TargetCollector(target, 1))
}
