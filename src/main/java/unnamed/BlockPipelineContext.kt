/*
 * Runs an ordered list of blocks one after another over a shared current value, letting any block
 * suspend and later continue the chain. Each block is called with this context, the current value
 * and `continuationContext`, and it may change the value through `attachValue`. `attach` pushes
 * the caller's continuation onto a stack, and `runBlocks` advances `blockIndex`. If every block
 * finishes without suspending, `attach` pops that continuation and returns the value directly.
 * Otherwise the caller gets `COROUTINE_SUSPENDED` and is later resumed through `resumeCurrent`.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class BlockPipelineContext(
    initial: Any,
    context: Any,
    val blocks: List<Any?>
) : BaseContextHolder(context) {
    /**
     * Index of the next block to run; equal to `blocks.size` once the chain is finished or `reset`
     * has been called.
     */
    var blockIndex: Int = 0

    val continuationContext: BlockContinuation = BlockContinuation(this)
    override val coroutineContext: CoroutineContext
        get() = continuationContext.context

    var currentValue: Any = initial

    /**
     * Stack of waiting callers, one slot per block; `continuationDepth` is the top index and is -1
     * when empty.
     */
    val continuations: Array<Continuation<Any?>?> = arrayOfNulls(this.blocks.size)
    var continuationDepth: Int = -1

    suspend override fun attach(): Any? {
        val coroutine_suspended = COROUTINE_SUSPENDED
        // When no blocks remain, nothing is pushed and the value is returned at once.
        if (this.blockIndex == this.blocks.size) {
            return current()
        }
        return suspendCoroutineUninterceptedOrReturn { cs ->
            val intercepted = cs.intercepted()
            this.continuationDepth += 1
            this.continuations[this.continuationDepth] = intercepted
            // With two blocks that both return normally, `execute` pushes at depth 0, both run,
            // `runBlocks` returns true, depth goes back to -1 and the value is returned without
            // suspending.
            if (this.runBlocks(true)) {
                return@suspendCoroutineUninterceptedOrReturn run {
                    if (this.continuationDepth < 0) {
                        throw IllegalStateException("No more continuations to resume".toString())
                    }
                    this.continuationDepth--
                    this.continuations[this.continuationDepth + 1] = null
                    current()
                }
            }
            coroutine_suspended
        }
    }

    suspend override fun attachValue(value: Any): Any? {
        this.currentValue = value
        return attach()
    }

    override fun current(): Any? {
        return this.currentValue
    }

    /**
     * Skips all remaining blocks: the `runBlocks` loop ends and the next `attach` returns the
     * current value.
     */
    override fun reset() {
        this.blockIndex = this.blocks.size
    }

    suspend override fun execute(subject: Any): Any? {
        this.blockIndex = 0
        // With no blocks, the subject is returned unchanged and `currentValue` is not touched.
        if (this.blocks.size == 0) {
            return subject
        } else {
            this.currentValue = subject
        }
        // A non-empty continuation stack means a run is still in progress, so a second concurrent
        // start is refused.
        if (this.continuationDepth >= 0) {
            throw IllegalStateException("Already started".toString())
        }
        return attach()
    }

    /**
     * With `isRunning` true, reaching the end only reports success so `attach` can return
     * synchronously. With false, the finished value is delivered to the top waiting continuation.
     */
    fun runBlocks(isRunning: Boolean): Boolean {
        val c = COROUTINE_SUSPENDED
        while (this.blockIndex != this.blocks.size) {
            val bi = this.blockIndex
            this.blockIndex = bi + 1
            val fn = this.blocks[bi] as ComposeFunction3<Any?, Any?, Any?, Any?>
            try {
                val res: Any? = fn.invoke(this, this.currentValue, this.continuationContext)
                // A suspended block stops the loop; the pipeline continues only when something
                // calls back into it.
                if (res == c) {
                    return false
                } else {
                    continue
                }
            } catch (e: Throwable) {
                // A thrown exception ends the chain and is delivered to the top waiting caller as
                // a failure.
                this.resumeCurrent(Result.failure(e))

                return false
            }
        }
        if (isRunning) {
            return true
        } else {
            this.resumeCurrent(Result.success(currentValue))
            return false
        }
    }

    fun resumeCurrent(result: Result<Any?>) {
        if (this.continuationDepth < 0) {
            throw IllegalStateException("No more continuations to resume".toString())
        }
        // The slot is cleared before resuming, so a caller that re-enters `attach` can reuse it.
        val r = this.continuations[this.continuationDepth]!!

        this.continuations[this.continuationDepth--] = null
        if (!result.isFailure) {
            r.resumeWith(result)
            return
        } else {
            // If `ExceptionCopier` returns a copy, it replaces the failure and keeps the original
            // stack trace. Any error raised while copying is ignored, and the original exception
            // is used.
            var cause: Throwable = result.exceptionOrNull()!!
            try {
                val ex = cause.cause
                if (ex != null) {
                    if (cause.cause != ex) {
                        val unwrap = ExceptionCopier.tryCopyException(cause, ex)
                        if (unwrap != null) {
                            unwrap.stackTrace = cause.stackTrace
                            cause = unwrap
                        }
                    }
                }
            } catch (e: Throwable) {
                // empty catch block
            }
            r.resumeWith(Result.failure(cause))
            return
        }
    }
}
