/*
 * Holds the state of a suspend call: invokeSuspend stores the resumed result, sets the sign bit of
 * labelBits, and re-enters CoroutineCalls.resumeCall.
 */
package unnamed

import kotlin.jvm.internal.Ref

class ContinuationStateHolder(completion: Continuation<Any?>?) : Continuation3(completion) {
    var objectRef : Ref.ObjectRef<*>? = null
    var result: Any? = null
    var labelBits: Int = 0

    override fun invokeSuspend(obj: Any?): Any? {
        result = obj
        labelBits = labelBits or Int.MIN_VALUE
        return CoroutineCalls.resumeCall(this, null, null)
    }
}
