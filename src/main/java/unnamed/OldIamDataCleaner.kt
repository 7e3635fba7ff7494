/*
 * Reads message IDs and their click IDs from a cursor into two sets owned by the caller.
 */
package unnamed

internal class OldIamDataCleaner(
    private val oldMessageIds: MutableSet<String>,
    private val oldClickedClickIds: MutableSet<String>,
) : (Cursor2) -> Unit {
    override fun invoke(cursor: Cursor2) {
        val databaseCursor = cursor as DatabaseCursor
        // An empty cursor only logs and leaves both sets unchanged.
        if (databaseCursor.count == 0) {
            Logger3.debug("Attempted to clean 6 month old IAM data, but none exists!")
            return
        }
        if (databaseCursor.moveToFirst()) {
            do {
                val messageId = databaseCursor.getString("message_id")
                val clickIdsJson = databaseCursor.getString("click_ids")
                oldMessageIds.add(messageId)
                // click_ids holds a JSON array whose strings are merged in. Repeated IDs collapse
                // because both targets are sets.
                oldClickedClickIds.addAll(JsonUtils.newStringSetFromJSONArray(InfluenceIdSet(clickIdsJson)))
            } while (databaseCursor.moveToNext())
        }
    }
}
