/*
 * Base for suspend lambdas that report their arity. toString renders the lambda through Reflection
 * when completion is null, and otherwise uses the continuation's own text.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

public abstract class SuspendLambda(public final override val arity: Int, completion: Continuation<Any?>?) : BaseContinuation(completion), FunctionBase<Any?> {
    public final override fun toString(): String =
        if (completion == null) {
            Reflection.renderLambdaToString(this as SuspendLambda)
        } else {
            super.toString()
        }
}
