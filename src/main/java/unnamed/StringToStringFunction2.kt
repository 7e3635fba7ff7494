/*
 * A reference to String.toString. invoke casts its argument to String and returns that same
 * instance, and INSTANCE is the shared reference.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

class StringToStringFunction2(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val s = p1 as String
        // Non-String input fails the cast.
        return s
    }

    companion object {
        @JvmField
        val INSTANCE = StringToStringFunction2(1, String::class.java, "toString", "toString()Ljava/lang/String;", 0)
    }
}
