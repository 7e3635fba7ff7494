/*
 * Logs in a user by building a LoginUserOperation from the config app ID, the new OneSignal ID and
 * the external ID. It then enqueues the operation and waits for it, logging an error on failure.
 */
package unnamed

import kotlin.jvm.internal.Ref

class LoginUserCoroutine(
    private val owner: IdentityOwner,
    private val newIdentityOneSignalId: Ref.ObjectRef<String?>,
    private val externalId: String,
    private val currentIdentityExternalId: Ref.ObjectRef<String?>,
    private val currentIdentityOneSignalId: Ref.ObjectRef<String?>
) {

    suspend fun run() {
        val j: OperationRepo = this.owner.operationRepo!!
        val no = owner.configModel!!
        val appId =
            no.appId
        val oneSignalId =
            newIdentityOneSignalId.element
        // The current OneSignal ID is sent only when the current identity has no external ID.
        val extId = if (currentIdentityExternalId.element == null) currentIdentityOneSignalId.element else null
        val c = LoginUserOperation(
            appId,
            oneSignalId,
            externalId,
            extId
        )
        val result = j.enqueueAndWait(c)
        if (result) {
            return
        }
        MokkClient.log(LogLevel.ERROR, "Could not login user")
    }
}
