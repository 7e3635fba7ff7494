/*
 * When invoked, writes prefValue into the given RequestContext under a string key built from
 * prefKey.
 */
package unnamed

class PreferenceWriteCoroutine(private val prefKey: String, private val prefValue: String) {
    suspend fun invoke(receiver: RequestContext) {
        val key = LayoutUtils.stringKey(prefKey)
        receiver.set(key, prefValue)
    }
}
