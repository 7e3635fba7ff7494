/*
 * Status-only callback that forwards each result to zzab.zzf with a null response and the stored
 * completion source.
 */
package com.google.android.gms.internal.auth;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import unnamed.StatusCallback;

final class zzx extends StatusCallback {
    final TaskCompletionSource zza;

    /**
     * The zzab argument is not stored; only the completion source is kept.
     */
    public zzx(zzab authClient, TaskCompletionSource completionSource) {
        super();
        this.zza = completionSource;
    }

    @Override
    public final void onResult(Status status) {
        zzab.zzf(status, null, this.zza);
    }
}
