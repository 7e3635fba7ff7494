/*
 * Constructor reference that builds a RawMessage from one string. The shared instance holds the
 * constructor's JVM name and signature as reference metadata.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Constructor reference to [RawMessage] taking a single string.
 */
class RawMessageConstructor(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), (String) -> RawMessage {
    override fun invoke(p1: String) = RawMessage(p1)
    companion object {
        val instance = RawMessageConstructor(1, RawMessage::class.java, "<init>", "<init>(Ljava/lang/String;)V", 0)
    }
}
