/*
 * A cursor callback that, when the query yields a first row, logs the message id as a duplicate
 * and sets the shared result flag to true.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class DuplicateCheckLambda(private val id: String, private val result: Ref.BooleanRef) :
    Lambda<Unit>(1), Function1<Cursor2, Unit> {
    override fun invoke(it: Cursor2) {
        if ((it as AndroidCursor).moveToFirst()) {
            DebugLog.debug("Notification notValidOrDuplicated with id duplicated, duplicate FCM message received, skip processing of $id")
            result.element = true
        }
    }
}
