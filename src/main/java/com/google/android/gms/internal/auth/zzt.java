/*
 * A RemoteCall that sends its zzbw request through zzd on the client's zzp service and hands the
 * result to a zzx callback holding the completion source.
 */
package com.google.android.gms.internal.auth;

import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;

public final class zzt implements RemoteCall {
    public final zzab zza;
    public final zzbw zzb;

    @Override
    public final void accept(Object client, Object completionSource) {
        try {
            BaseGmsClient serviceClient = (zzi) client;
            TaskCompletionSource source = (TaskCompletionSource) completionSource;
            ((zzp) serviceClient.getService()).zzd(new zzx(this.zza, source), this.zzb);
        } catch (Throwable thrown) {
            // The unchecked generic cast lets any Throwable, checked or not, pass out of accept
            // without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    public zzt(zzab authClient, zzbw request) {
        zza = authClient;
        zzb = request;
    }

    // Rethrows checked exceptions from the service call unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
