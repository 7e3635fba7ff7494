/*
 * Function-reference object that stands for String.toString as a one-argument function. invoke
 * returns its argument's toString, which for a String is the same text. TO_STRING is a shared
 * instance.
 */
package unnamed

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

public class StringToStringFunction(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function1<String, String> {
    public override fun invoke(p1: String): String {
        return p1.toString()
    }

    public companion object {
        @JvmField
        public val TO_STRING: StringToStringFunction = StringToStringFunction(1, String::class.java, "toString", "toString()Ljava/lang/String;", 0)
    }
}
