/*
 * Continuation frame for CoroutineSource.process. Its fields keep the suspended call's arguments
 * and locals. invokeSuspend saves the result and re-enters process with false, passing itself so
 * the call resumes from its label.
 */
package unnamed

import java.io.Serializable
import kotlin.jvm.internal.Ref

internal class SuspendContinuation2(private val owner: CoroutineSource,
                                    completion: Continuation3?
) : Continuation3(completion) {

    var arg1: Any? = null
    var arg2: Any? = null
    var key : Serializable?= null
    var ref: Ref.ObjectRef<*>? = null

    var flag = false
    var index = 0

    var result: Any? = null
    	var label = 0

	override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // the sign bit marks a resumed call
        this.label = this.label or Int.MIN_VALUE
        return CoroutineSource.process(owner, false, this)
    }
}
