package com.google.android.gms.internal.auth;

import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.auth.AccountChangeEventsRequest;

/**
 * Sends an AccountChangeEventsRequest through zze on the zzp service. The zzz callback passes both the Status
 * and the AccountChangeEventsResponse on to the completion source.
 */
public final class zzu implements RemoteCall {
    public final zzab zza;
    public final AccountChangeEventsRequest zzb;

    public zzu(zzab authClient, AccountChangeEventsRequest request) {
        zza = authClient;
        zzb = request;
    }

    @Override
    public final void accept(Object client, Object completionSource) {
        try {
            BaseGmsClient serviceClient = (zzi) client;
            TaskCompletionSource source = (TaskCompletionSource) completionSource;
            ((zzp) serviceClient.getService()).zze(new zzz(zza, source), zzb);
        } catch (Throwable thrown) {
            // Throwables from the service call propagate unwrapped, so callers see the original
            // exception type.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the service call unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
