/*
 * Adapts the platform's clear-credential-state callback to ClearCredentialCallback; errors reach
 * it as ClearStateResult(null), dropping the exception.
 */
package unnamed

import android.credentials.ClearCredentialStateException
import android.os.OutcomeReceiver

class ClearCredentialStateReceiver(@JvmField val params: ClearCredentialCallback) : OutcomeReceiver<Void, ClearCredentialStateException> {

    override fun onResult(result: Void?) {
        params.onResult(result)
    }

    override fun onError(error: ClearCredentialStateException) {
        params.onError(ClearStateResult(null))
    }
}
