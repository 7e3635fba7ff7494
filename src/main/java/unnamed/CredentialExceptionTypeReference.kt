/*
 * Function reference whose invoke picks its behaviour by kind. Kinds 0 and 1 turn two strings into
 * a credential exception through dW.a. Kind 2 computes a boolean for a serial descriptor element
 * and stores it on the receiver. Every other kind passes a string and a continuation to the
 * receiver.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

// One class serves several function references; kind selects the referenced function.
class CredentialExceptionTypeReference : FunctionReferenceImpl, Function2<Any?, Any?, Any?> {

  val kind: Int

  /**
   * Binds kW.a with arity 2, the fixed function name and its JVM signature.
   */
  constructor(kind: Int) : super(
    2,
    kW.a,
    dW::class.java,
    "getCredentialExceptionTypeToException",
    "getCredentialExceptionTypeToException\$credentials_play_services_auth_release(Ljava/lang/String;Ljava/lang/String;)Landroidx/credentials/exceptions/GetCredentialException;",
    0,
  ) {
    this.kind = kind
  }

  constructor(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    kind: Int,
  ) : super(arity, receiver, owner, name, signature, flags) {
    this.kind = kind
  }

  override fun invoke(p1: Any?, p2: Any?): Any? {
    when (kind) {
      0, 1 -> {
        return dW.a(p1 as String?, p2 as String?)
      }
      2 -> {
        val descriptor = p1 as SerialDescriptor
        val index = (p2 as Number).toInt()
        val marker = receiver as AW0
        // The flag is true only when descriptor.j(index) is false and d() on descriptor.i(index)
        // is true, so the second check is skipped when j holds.
        val isNullable = !descriptor.j(index) && descriptor.i(index).d()
        // The same flag is written to the receiver's b field and returned.
        marker.b = isNullable
        return isNullable
      }
      else -> {
        return (receiver as va2).a(p1 as String?, p2 as Continuation<*>)
      }
    }
  }
}
