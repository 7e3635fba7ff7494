package com.google.android.gms.internal.base;

import androidx.collection.LruCache;

public final class zam extends LruCache {

    public zam() {
        // Passes a fixed size of 10 to LruCache.
        super(10);
    }
}
