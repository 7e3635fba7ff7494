/*
 * Binds a remote IBinder and its interface descriptor to the library proxy base, exposing it as a
 * RemoteInterface.
 */
package unnamed;

import android.os.IBinder;

import com.google.android.gms.internal.common.zza;

public final class BinderStub extends zza implements RemoteInterface {
    public BinderStub(IBinder iBinder, String descriptor) {
        super(iBinder, descriptor);
    }
}
