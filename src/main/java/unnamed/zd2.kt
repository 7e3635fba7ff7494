/*
 * Exposes semaphore segment creation as a two-argument function reference, with INSTANCE as the
 * one shared reference, built from a fixed owner, name and signature.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

public class SemaphoreSegmentFunction(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function2<Any?, Any?, Any?> {

    public override fun invoke(p1: Any?, p2: Any?): Any? {
        // p1 must be a Number and is read as a Long id, and p2 may be null when there is no
        // previous segment.
        val id = (p1 as Number).toLong()
        val prev = p2 as SemaphoreSegment?
        return SemaphoreSegment(id, prev, 0)
    }

    public companion object {
        @JvmField
        public val INSTANCE: SemaphoreSegmentFunction = SemaphoreSegmentFunction(
            2,
            SemaphoreConstants::class.java,
            "createSegment",
            "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;",
            1
        )
    }
}
