/*
 * Registers a broadcast receiver with the given filter, using the three-argument registerReceiver
 * with a flags value when zan.zaa() returns true, and the two-argument form otherwise.
 */
package com.google.android.gms.internal.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

import androidx.core.content.ContextCompat;

public final class zao extends ContextCompat {
    @ResultIgnorabilityUnspecified
    @Deprecated
    public static Intent zaa(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        if (zan.zaa()) {
            // Inside this branch zan.zaa() is true, so the ternary always passes 2; the Intent
            // returned is whatever registerReceiver returns.
            return context.registerReceiver(broadcastReceiver, intentFilter, true != zan.zaa() ? 0 : 2);
        } else {
            return context.registerReceiver(broadcastReceiver, intentFilter);
        }
    }
}
