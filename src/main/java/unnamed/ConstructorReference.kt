/*
 * Wraps the ErrorResult constructor that takes a String as a one-argument function reference,
 * exposed as a single shared INSTANCE.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

class ConstructorReference(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function1<String, ErrorResult> {
    /**
     * Each call builds a new ErrorResult.
     */
    override fun invoke(message: String): ErrorResult = ErrorResult(message)

    companion object {
        @JvmField
        val INSTANCE = ConstructorReference(1, ErrorResult::class.java, "<init>", "<init>(Ljava/lang/String;)V", 0)
    }
}
