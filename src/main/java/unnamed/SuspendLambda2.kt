/*
 * Supplies the frame classes that compiled coroutines extend: BaseContinuation runs frames,
 * Continuation3 serves suspend functions and SuspendLambda2 serves suspend lambdas. Many
 * typealiases give these types other names. Each frame holds its caller's frame as completion. A
 * result passes upward from frame to completion until one suspends or a completion outside this
 * hierarchy receives it.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

// The continuations of the compiled coroutines (the state machines that the files write out),
// as the standard library's BaseContinuationImpl runs them: each resume calls invokeSuspend with
// the result (a value or a failure) until it finishes, then resumes the completion with the
// outcome.
typealias Continuation2 = kotlin.coroutines.Continuation<*>
/**
 * Being star-projected, these aliases accept no typed resume, so resuming through one needs a cast
 * to Continuation<Any?>.
 */
typealias ContinuationHandle = kotlin.coroutines.Continuation<*>
typealias CoroutineContinuation = kotlin.coroutines.Continuation<*>
typealias ResumeHandle = kotlin.coroutines.Continuation<*>
typealias SuspendContinuation = kotlin.coroutines.Continuation<*>

/** The standard library's BaseContinuationImpl: its completion is its caller's continuation. */
abstract class BaseContinuation(val completion: kotlin.coroutines.Continuation<Any?>?) : kotlin.coroutines.Continuation<Any?> {
    // A frame needs a completion before its context is read, because !! throws
    // NullPointerException on a null one.
    override val context: CoroutineContext get() = completion!!.context

    /** Runs the next state with the last result; gives COROUTINE_SUSPENDED while suspended. */
    abstract fun invokeSuspend(result: Any?): Any?

    open fun create(completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<*> =
        throw UnsupportedOperationException("create(Continuation) has not been overridden")

    // Both create forms throw until a subclass overrides the form it is started through.
    open fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<*> =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")

    // Walks up the frames in a loop, not by recursion, so finishing a deep chain keeps the stack
    // flat. Each finished frame's outcome becomes the next frame's input.
    final override fun resumeWith(result: Result<Any?>) {
        var current = this
        var param: Any? = result.value
        while (true) {
            val completion = current.completion!!
            val outcome: Any? = try {
                val value = current.invokeSuspend(param)
                // An identity check against the marker: a suspended frame stops the walk and is
                // resumed later by whoever holds it.
                if (value === COROUTINE_SUSPENDED) return
                value
            } catch (exception: Throwable) {
                // A throw becomes a failure value that is passed on like any result, so the
                // caller's frame receives it as its input.
                Result.Failure(exception)
            }
            if (completion is BaseContinuation) {
                current = completion
                param = outcome
            } else {
                // The first completion outside BaseContinuation receives the outcome as a Result,
                // and that ends the walk.
                completion.resumeWith(Result(outcome))
                return
            }
        }
    }

    // Gives, for example, "Continuation at unnamed.SomeFrame" for a frame of that class.
    override fun toString() = "Continuation at ${javaClass.name}"
}

/** A suspend function's state machine (ContinuationImpl). */
@Suppress("UNCHECKED_CAST")
abstract class Continuation3(completion: kotlin.coroutines.Continuation<*>?) :
    BaseContinuation(completion as kotlin.coroutines.Continuation<Any?>?)

/** A suspend lambda's state machine, on the project's SuspendLambda; arity is its parameter count. */
@Suppress("UNCHECKED_CAST")
abstract class SuspendLambda2(arity: Int, completion: kotlin.coroutines.Continuation<*>?) :
    SuspendLambda(arity, completion as kotlin.coroutines.Continuation<Any?>?)

/**
 * Every alias below names one of the two frame classes above, not a new type.
 */
typealias SuspendLambdaBase = SuspendLambda2
typealias CoroutineBlock = SuspendLambda2
typealias CoroutineLambda = SuspendLambda2
typealias SuspendTaskLambda = SuspendLambda2
typealias SuspendStep = SuspendLambda2
typealias SuspendBlock = SuspendLambda2
typealias ContinuationImpl = Continuation3
typealias ContinuationFrame = Continuation3
