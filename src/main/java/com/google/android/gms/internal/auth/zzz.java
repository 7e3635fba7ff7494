/*
 * Callback that forwards both the Status and the ServiceResponse to zzab.zzf together with the
 * stored completion source.
 */
package com.google.android.gms.internal.auth;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import unnamed.ServiceResponse;

final class zzz extends zzl {
    final TaskCompletionSource zza;

    public zzz(zzab authClient, TaskCompletionSource completionSource) {
        super();
        this.zza = completionSource;
    }

    @Override
    public final void zzb(Status status, ServiceResponse response) {
        zzab.zzf(status, response, this.zza);
    }
}
