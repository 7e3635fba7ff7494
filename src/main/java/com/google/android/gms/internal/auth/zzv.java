/*
 * Builds the API client for this service: buildClient ignores nothing it needs but the context,
 * looper, settings and both listeners, and returns a new zzi built from them.
 */
package com.google.android.gms.internal.auth;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api.Client;
import com.google.android.gms.common.api.Api.ApiOptions;
import com.google.android.gms.common.api.Api.AbstractClientBuilder;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;

final class zzv extends AbstractClientBuilder {
    public zzv() {
        super();
    }

    @Override
    public final Client buildClient(Context context, Looper looper, ClientSettings config, Object obj,
            ConnectionCallbacks connectionListener, OnConnectionFailedListener failureListener) {
        // The options argument arrives untyped and is cast to ApiOptions; it is not passed to zzi.
        ApiOptions apiOptions = (ApiOptions) obj;
        return new zzi(context, looper, config, connectionListener, failureListener);
    }
}
