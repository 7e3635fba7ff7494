package unnamed

import kotlin.jvm.internal.Ref

class RetryContinuation2(
    @JvmField val owner: RetryOwner,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    /** The result handed to invokeSuspend. */
    @JvmField
    var result: Any? = null

    /** State label; the sign bit marks a resumed call. */
    @JvmField
    var state: Int = 0

    @JvmField
    var offset: Ref.LongRef? = null

    /**
     * Stores the result and sets the sign bit so owner.retry sees a resumed call, then re-enters
     * it with this continuation.
     */
    public override fun invokeSuspend(result_: Any?): Any? {
        result = result_
        state = state or Int.MIN_VALUE
        return owner.retry(0L, this)
    }
}
