/*
 * Function reference to ValueCollector.emit, with arity 3 for the receiver, the value and the
 * continuation. invoke casts its arguments to those types and returns whatever emit returns; an
 * argument of another type fails with ClassCastException.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

class EmitFunctionRef(
    arity: Int,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), ComposableFunction3 {

    companion object {
        @JvmField
        val INSTANCE = EmitFunctionRef(
            3,
            ValueCollector::class.java,
            "emit",
            "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
            0
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(collector: Any?, value: Any?, continuation: Any?): Any? {
        return (collector as ValueCollector<Any?>).emit(value, continuation as Continuation<Any?>)
    }
}
