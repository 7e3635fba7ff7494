/*
 * Enqueues a user sync operation built from the configured app id and the identity's onesignalId.
 */
package unnamed

fun enqueueInitialSync(owner: UserSyncService) {
    val operation = UserSyncOperation(
        (owner._configModelStore.model as AppConfigModel).appId,
        (owner._identityModelStore.model as UserIdentityModel).onesignalId
    )

    val r = owner._operationRepo
    r.enqueue(operation)
}
