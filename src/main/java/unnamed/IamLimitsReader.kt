/*
 * Reads the minutes-since-displayed window and the limit from a JSON object into Ref holders the
 * caller passed in.
 */
package unnamed

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class IamLimitsReader(private val indirectIAMAttributionWindow: Ref.ObjectRef<Int?>,
                      private val iamLimit: Ref.ObjectRef<Int?>) : Lambda<Unit>(1), Function1<JsonObjectWrapper, Unit> {
    override fun invoke(it: JsonObjectWrapper) {
        // Each call overwrites both refs, possibly with null.
        indirectIAMAttributionWindow.element = JsonObjectExtensions.safeInt(it, "minutes_since_displayed")
        iamLimit.element = JsonObjectExtensions.safeInt(it, "limit")
    }
}
