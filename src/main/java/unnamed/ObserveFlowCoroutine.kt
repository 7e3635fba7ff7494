/*
 * Merges the owner's action and sheet event flows and collects them with an ActionCollector,
 * suspending while the merged flow is being collected.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.observeFlowCoroutine(
    owner: BottomSheetController,
    action: CoroutineScope2,
    collector: StateHolder4
) {
    val flow = CoroutineCalls.mergeFlows(owner.actionEvents, owner.sheetEvents)
    val actionCollector = ActionCollector(1, action, owner, collector, this)
    flow.collect(actionCollector)
}
