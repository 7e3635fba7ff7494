package unnamed

import android.os.CancellationSignal
import android.util.Log
import android.view.View
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import `j$`.util.Objects
import java.util.concurrent.Executor

class TaskCallbackAdapter(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
) : OnFailureListener, TaskHandler, OnCompleteListener<Any?>, Continuation<Any?, Any?>, OnSuccessListener<Any?> {
    override fun completeTransition() {
        val fm = second as FragmentManagerHolder
        val animInfo = third as AnimationInfo
        val operation = fourth as FragmentOperation
        val view = first as View
        view.clearAnimation()
        fm.container.endViewTransition(view)
        animInfo.complete()
        if (Log.isLoggable("FragmentManager", 2)) {
            Objects.toString(operation)
        }
    }

    override fun onComplete(task: Task<Any?>) {
        val handler = first as ResultChannel
        if (task.isSuccessful) {
            val context = handler.getApplication()
            NullChecks.checkNotNull(context)
            val email = second as String
            NullChecks.checkNotNull(email)
            val editor = context.getSharedPreferences(
                "com.firebase.ui.auth.util.data.EmailLinkPersistenceManager",
                0
            ).edit()
            editor.putString("com.firebase.ui.auth.data.client.email", email)
            editor.putString("com.firebase.ui.auth.data.client.auid", fourth as String?)
            editor.putString("com.firebase.ui.auth.data.client.sid", third as String?)
            editor.apply()
            handler.setResult(TaskResults.success(email))
        } else {
            handler.setResult(TaskResults.failure(task.exception))
        }
    }

    override fun onFailure(e: java.lang.Exception) {
        // kind 0 forwards a credential request failure; any other kind handles an account-linking failure
        when (kind) {
            0 -> CredentialProviderPlayServicesImpl.`$r8$lambda$DXdUqnt3NaHNieUz1yrHmEmv_IE`(
                first as CredentialProviderPlayServicesImpl,
                second as CancellationSignal,
                third as Executor,
                fourth as TaskQueue,
                e,
            )

            else -> {
                val handler = first as LinkHandler
                if (e !is CredentialCollisionException) {
                    handler.setResult(TaskResults.failure(e))
                } else {
                    val credential = e.credential
                    val email = e.email
                    ProviderLookup.fetchProviders(second as FirebaseAuth, third as AuthFlowParams, email)
                        .addOnSuccessListener(
                            TaskCallbackAdapter(5, handler, fourth as LinkRequest, credential, email)
                        )
                }
            }
        }
    }

    override fun onSuccess(o: Any?) {
        val providers = o as List<*>
        val handler = first as LinkHandler
        if (providers.isEmpty()) {
            handler.setResult(TaskResults.failure(AuthError(3, "Unable to complete the linking" + "flow - the user is using unsupported providers.")))
        } else {
            val request = second as LinkRequest
            val contains = providers.contains(request.getProviderId())
            val credential = third as CredentialHint
            if (contains) {
                val builder = PasskeyAuthenticatorAttachment()
                builder.pendingCredential = credential
                val response = builder.buildRequest()
                handler.setResult(TaskResults.failure(UpgradeConflictError(response)))
            } else {
                val email = fourth as String?
                handler.setResult(TaskResults.failure(GoogleIdTokenParser(request.getProviderId(), email, credential)))
            }
        }
    }

    override fun then(task: Task<Any?>): Any? {
        val application = (first as AuthActivityModel).getApplication()
        EmailLinkCleaner.clear(application)
        return if (task.isSuccessful) {
            ((task.result as SignInResult).user.linkCredential(third as CredentialHint))
                .continueWithTask(CoroutineBuilders2(fourth as AuthCredentialRequest, 3))
                .addOnFailureListener(FailureLogger(28))
        } else {
            task
        }
    }
}
