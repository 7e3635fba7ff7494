/*
 * Zero-argument action whose stateId picks the target panel state. 0 checks Hidden and launches
 * HiddenSheetAction. 1 checks Hidden and launches ResumeSuspendLambda. 2 checks Expanded and
 * launches ExpandSheetAction. Any other id checks HalfExpanded and launches
 * HalfExpandedStateCollector.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class StateChangeAction(val controller: StateHolder4, val scope: CoroutineScope2, val stateId: Int) : Lambda<Any?>(0), Function0<Any?> {
    
    override fun invoke(): Any? {
        when(stateId) {
            0 -> {
                // A coroutine starts only when visibilityCheck returns true. Case 0 returns Unit;
                // the other cases return true whether or not they launch.
                if (!controller.holder.visibilityCheck(PanelVisibility.Hidden)) return Unit
                
                CoroutineBuilders.launch(scope, null, null, HiddenSheetAction(controller, null), 3)
                return Unit
            }
            1 -> {
                if (!controller.holder.visibilityCheck(PanelVisibility.Hidden)) return true
                
                CoroutineBuilders.launch(scope, null, null, ResumeSuspendLambda(controller, null), 3)
                return true
            }
            2 -> {
                if (!controller.holder.visibilityCheck(PanelVisibility.Expanded)) return true
                
                CoroutineBuilders.launch(scope, null, null, ExpandSheetAction(controller, null), 3)
                return true
            }
        }
        
        // Reached for every stateId other than 0, 1 and 2.
        if (!controller.holder.visibilityCheck(PanelVisibility.HalfExpanded)) return true
        
        CoroutineBuilders.launch(scope, null, null, HalfExpandedStateCollector(controller, null), 3)
        return true
    }
}
