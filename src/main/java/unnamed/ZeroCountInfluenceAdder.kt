/*
 * Adds the channel influence id to the given set only when the cursor, cast to AndroidCursor, has
 * zero rows.
 */
package unnamed

class ZeroCountInfluenceAdder(
    influenceIds: InfluenceIdSet,
    channelInfluenceId: String,
) : Function1<Cursor2, Unit> {
    private val availableInfluenceIds: InfluenceIdSet = influenceIds
    private val channelInfluenceId: String = channelInfluenceId

    override fun invoke(it: Cursor2) {
        if ((it as AndroidCursor).count == 0) {
            this.availableInfluenceIds.put(this.channelInfluenceId)
        }
    }
}
