/*
 * Packs an account, a string and a Bundle into a RemoteCall that, when run, calls zzf on the
 * connected client's zzp service with a zzw callback bound to the task's completion source.
 */
package com.google.android.gms.internal.auth;

import android.accounts.Account;
import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;

public final class zzs implements RemoteCall {
    public final zzab zza;
    public final Account zzb;
    public final String zzc;
    public final Bundle zzd;

    @Override
    public final void accept(Object client, Object completionSource) {
        try {
            // The client must be a zzi; any other type fails the cast, and the catch below
            // rethrows that error.
            BaseGmsClient serviceClient = (zzi) client;
            TaskCompletionSource source = (TaskCompletionSource) completionSource;
            ((zzp) serviceClient.getService()).zzf(new zzw(this.zza, source), zzb, zzc, zzd);
        } catch (Throwable thrown) {
            // T is inferred as RuntimeException at this call, so no throws clause is needed;
            // erasure removes the cast, and the original Throwable escapes unchanged.
            throw sneakyThrow(thrown);
        }
    }

    public zzs(zzab authClient, Account account, String scope, Bundle bundle) {
        zza = authClient;
        this.zzb = account;

        this.zzc = scope;
        this.zzd = bundle;
    }

    // Rethrows checked exceptions from the service call unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
