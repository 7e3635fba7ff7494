package com.google.android.gms.internal.base;

import unnamed.ApiFeature;

public final class zaf {
    /**
     * Feature "CLIENT_TELEMETRY" at version 1. zab lists it as the only feature.
     */
    public static final ApiFeature zaa = new ApiFeature("CLIENT_TELEMETRY", 1L);
    public static final ApiFeature[] zab = {zaa};
}
