/*
 * Function reference to StringHolder's one-string constructor; the shared INSTANCE reports arity
 * 1, and invoke builds a new StringHolder from its argument.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

public class StringConstructorReference(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), (String) -> StringHolder {
    companion object {
        @JvmField
        val INSTANCE = StringConstructorReference(1, StringHolder::class.java, "<init>", "<init>(Ljava/lang/String;)V", 0)
    }

    override fun invoke(p0: String): StringHolder {
        return StringHolder(p0)
    }
}
