/*
 * Continuation frame holding locals for CoroutineCalls.execute. On resume it stores the result,
 * marks the label and re-enters execute with a null first argument.
 */
package unnamed

import kotlin.jvm.internal.Ref

internal class ResumableContinuation(completion: Continuation<Any?>?) : Continuation3(completion) {
    	var ref: Ref.ObjectRef<*>?=null
    	var flow: FlowState?=null
    	var result: Any?=null
    	var label: Int=0
	override fun invokeSuspend(result: Any?): Any? {
        	this.result = result
        	// the sign bit marks a resumed call
        	this.label = this.label or Int.MIN_VALUE
        	return CoroutineCalls.execute(null, this)
    }
}
