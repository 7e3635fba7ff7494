/*
 * Runs a resumable two-argument suspend block. invoke makes a fresh copy that holds the received
 * Gt0 value. invokeSuspend then hands that value, the array c and a transform built from d to
 * AZ2.B, suspending if that call does. Field a records the resume point, and b carries the
 * received value from create to invokeSuspend.
 */
package unnamed

class Au0(
    @JvmField val c: Array<Ft0>,
    completion: Continuation<*>?,
    @JvmField val d: Fy
) : SuspendLambda2(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var a: Int = 0

    @JvmField
    var b: Any? = null

    /**
     * A new instance per call lets the label and stored value start fresh for each run.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        val au = Au0(c, completion, d)
        au.b = value
        return au
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(value as Gt0, completion as Continuation<*>) as Au0).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = lU.COROUTINE_SUSPENDED
        val label = this.a
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            GW1.b(result)
        } else {
            GW1.b(result)
            val collector = this.b as Gt0
            val transform = Um(null as Continuation<*>?, d as Any, 5)
            // The label is set before the call so that, if AZ2.B suspends, the later resume takes
            // the label-1 branch and only checks the result.
            this.a = 1
            if (AZ2.B(this, collector, transform, CN.I, c) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
