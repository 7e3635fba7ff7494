/*
 * Two suspending sign-in calls, each giving the account or the failure wrapped in a Result.
 */
package unnamed

import androidx.credentials.GetCredentialRequest

/** A sign-in through the Credential Manager: the account that a credential of type [C] gives. */
interface CredentialSource<C, A> {
    suspend fun signIn(): Result<A>

    suspend fun getCredential(request: GetCredentialRequest): Result<A>
}
