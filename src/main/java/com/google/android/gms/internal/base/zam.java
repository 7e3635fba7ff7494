package com.google.android.gms.internal.base;

import unnamed.SizedContainer;

public final class zam extends SizedContainer {

    public zam() {
        // Passes a fixed size of 10 to SizedContainer.
        super(10);
    }
}
