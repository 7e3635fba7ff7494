package com.google.android.gms.internal.auth;

import android.content.Context;
import android.os.Looper;

import unnamed.ApiClient;
import unnamed.ApiOptions;
import unnamed.ClientBuilder;
import unnamed.ClientConfig;
import unnamed.ConnectionFailureListener;
import unnamed.ConnectionListener;

/**
 * Builder the API layer calls to create the zzi client bound to a given context and looper.
 */
final class zzv extends ClientBuilder {
    public zzv() {
        super();
    }

    @Override
    public final ApiClient buildClient(Context context, Looper looper, ClientConfig config, Object obj,
            ConnectionListener connectionListener, ConnectionFailureListener failureListener) {
        ApiOptions apiOptions = (ApiOptions) obj;
        // The client is built from the context, looper, config and both connection listeners.
        return new zzi(context, looper, config, connectionListener, failureListener);
    }
}
