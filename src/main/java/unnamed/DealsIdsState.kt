/*
 * A RobotPolicy whose setDealsIds ignores its list. Its getCurrent returns the same PanelState,
 * which is built once from EmptyCookies.
 */
package unnamed

import java.util.ArrayList

public class DealsIdsState : RobotPolicy {
    public override fun getCurrent(): Sample {
        return state
    }

    public override fun setDealsIds(
        dealsIds: ArrayList<*>,
    ) {
        // Nothing to do
    }

    @JvmField
    public val state: PanelState = PanelStates.create(EmptyCookies)
}
