package com.google.android.gms.internal.base;

import unnamed.ApiFeature;

public final class zav {
    /**
     * Feature "moduleinstall" at version 7, listed as the only entry of zab.
     */
    public static final ApiFeature zaa=new ApiFeature("moduleinstall",7L);
    public static final ApiFeature[] zab = {zaa};

}
