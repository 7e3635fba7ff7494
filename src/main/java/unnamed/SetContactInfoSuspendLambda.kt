/*
 * Suspend lambda that builds a ContactInfo from the user's nickname, the user's email and the
 * messages map flattened into text. It hands this to the SDK's contact-info repository when the
 * SDK component exists, and logs the call in every case.
 */
package unnamed

import com.fensanix.sdk.support.builders.ContactInfo

class SetContactInfoSuspendLambda(
    val owner: JivoChatManager,
    val data: RobotUser,
    val messages: Map<*, *>,
    completion: Continuation2
) : CoroutineLambda(2, completion), Function2<Any?, Any?, Any?> {
    override fun create(value: Any?, completion: Continuation2): Continuation2 {
        val data = this.data
        val messages = this.messages
        return SetContactInfoSuspendLambda(owner, data, messages, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation2) as SetContactInfoSuspendLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val str: String
        val contactInfo: ContactInfo

        val suspendCoroutineUninterceptedOrReturn: Any? = CoroutineSingletons.COROUTINE_SUSPENDED
        ResultKt.throwOnFailure(result)

        // ModuleLambda(9) turns each map entry into text, and a blank line separates the entries.
        // An empty map gives an empty string.
        str = (MapUtils.toEntryList(messages) as Iterable<*>).joinToString(separator = "\n\n", transform = ModuleLambda(9))
        contactInfo = ContactInfo(
            data.nickname,
            data.email,
            "",
            str
        )
        val _defaultLog = Logger2.sdkComponent
        // The contact info is only handed over once the SDK component exists
        if (Logger2.sdkComponent != null)
        {
            ((Logger2.getComponent() as SdkComponent).contactInfoRepositoryProvider.get() as ContactInfoRepository).setContactInfo(contactInfo)
        }
        // Runs even when no component exists, so this log line does not prove the info was
        // delivered.
        Logger2.log("Call setContactInfo($contactInfo)")

        return Unit
    }
}
