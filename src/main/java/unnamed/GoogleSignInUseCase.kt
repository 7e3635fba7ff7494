/*
 * Signs the user in with a Google ID token through Android's Credential Manager and returns it as
 * a GoogleAccount. signIn builds a request with a Google ID option and passes it to getCredential,
 * which shows the picker on the main activity and checks that a Google ID token came back.
 * parseCredential decodes that token's payload. signIn logs the outcome and maps each failure,
 * except cancellation, to ReauthError or GoogleUnexpectedAuthError.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.util.Base64
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import java.nio.charset.StandardCharsets
import java.util.concurrent.CancellationException
import org.json.JSONObject

/**
 * Use case class used to implement SignIn With Google functionality
 * through the Credential Manager.
 */
class GoogleSignInUseCase(
    private val activityProvider: ActivityProvider,
    context: Context,
) : CredentialSource<GoogleIdTokenCredential, GoogleAccount> {

    private val credentialManager: CredentialManager? = CredentialManager.create(context)

    override suspend fun signIn(): Result<GoogleAccount> {
        // Like runCatching, but coroutine cancellation is passed on
        val signInResult = try {
            val request = createRequest(createGoogleIdOption())
            val credentialResult = getCredential(request).getOrThrow()
            Result.success(credentialResult)
        } catch (e: CancellationException) {
            // Without this, the Throwable branch below would turn a cancelled caller into a
            // failure Result.
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        return signInResult.fold(
            onSuccess = {
                Logger.log("$it", "GoogleAuthUseCaseBase")
                Result.success(it)
            },
            onFailure = {
                Logger.log("$it", "GoogleAuthUseCaseBase")
                if (it is ReauthException || it.message?.contains("Account reauth failed.") == true) {
                    // A reauth failure is matched by type or by message text, so a plain exception
                    // carrying that message maps here too.
                    Result.failure<GoogleAccount>(ReauthError)
                } else {
                    // Only the message is kept; the original exception type and stack are dropped.
                    Result.failure<GoogleAccount>(GoogleUnexpectedAuthError(it.message))
                }
            },
        )
    }

    private fun createRequest(googleIdOption: GetGoogleIdOption): GetCredentialRequest {
        Logger.log("Prepare prepare request", "GoogleAuthUseCaseBase")
        return GetCredentialRequest.Builder()
            .addCredentialOption(googleIdOption)
            .build()
    }

    private fun createGoogleIdOption(): GetGoogleIdOption {
        Logger.log("Prepare googleIdOption", "GoogleAuthUseCaseBase")
        val serverClientId = "YOUR_WEB_CLIENT_ID.apps.googleusercontent.com"
        return GetGoogleIdOption.Builder()
            .setServerClientId(serverClientId)
            .build()
    }

    override suspend fun getCredential(request: GetCredentialRequest): Result<GoogleAccount> {
        Logger.log("Make request", "GoogleAuthUseCaseBase")
        // Exceptions thrown by this call escape the runCatching below and are caught in signIn.
        val getCredentialResponse = credentialManager?.getCredential(
            activityProvider.getMainActivity(),
            request,
        )
        // The response is null only when credentialManager is null, which fails here with
        // IllegalStateException.
        checkNotNull(getCredentialResponse) { "Missing Credential manager" }
        val credential = getCredentialResponse.credential
        // Only the type check and parsing are wrapped, so a wrong credential or malformed token
        // becomes a failure Result.
        return runCatching {
            check(
                credential is CustomCredential &&
                        credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL
            ) {
                """Wrong credential type.
                    |Expected: ${GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL}, 
                    |Current: ${credential.type}
                """.trimMargin()
            }
            parseCredential(credential.data)
        }
    }

    companion object {

        private fun parseCredential(data: Bundle): GoogleAccount {
            val token = runCatching { GoogleIdTokenCredential.createFrom(data) }
            val jwt = token.getOrThrow().idToken
            // A JWT reads header.payload.signature, so index 1 is the payload; a token without a
            // dot throws IndexOutOfBoundsException.
            val body = jwt.split(".").let { it[1] }.decoded
            val id = body.getString("sub")
            // getString throws JSONException when a claim is absent, so a token without email
            // fails sign-in.
            val email = body.getString("email")
            return GoogleAccount(
                authJwt = jwt,
                email = email,
                name = id,
            )
        }

        // JWT segments are base64url encoded
        private val String.decoded
            get() = JSONObject(
                String(Base64.decode(this, Base64.URL_SAFE or Base64.NO_PADDING), StandardCharsets.UTF_8)
            )
    }
}
