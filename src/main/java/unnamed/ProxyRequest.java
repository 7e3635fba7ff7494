/*
 * A parcelable request record holding a url, method, timeout, body, headers and versionCode.
 * writeToParcel writes each value under its own numbered field id inside an object header. The
 * static CREATOR comes from CreatorFactory(25). toString shows only the url and method.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public final class ProxyRequest extends SafeParcelableBase {

    @NonNull
    public static final Parcelable.Creator<ProxyRequest> CREATOR;
    public final int versionCode;
    public final String url;
    public final int method;
    public final long timeout;
    public final byte[] body;
    public final Bundle headers;

    public ProxyRequest(int versionCode, String url, int method, long timeout, byte[] body, Bundle headers) {
        super(0);
        this.versionCode = versionCode;
        this.url = url;
        this.method = method;
        this.timeout = timeout;
        this.body = body;
        this.headers = headers;
    }

    @Override
    public final String toString() {
        return "ProxyRequest[ url: " + this.url + ", method: " + this.method + " ]";
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The position returned here has to be passed to finishObjectHeader, so all field writes
        // must happen between these two calls.
        int headerStart = ModuleHelpersKt.beginObjectHeader(20293, dest);
        ModuleHelpersKt.writeString(dest, 1, this.url, false);
        // Raw primitives get an explicit header whose size matches the value written after it: 4
        // for the int here, and 8 for the long below.
        ModuleHelpersKt.writeHeader(dest, 2, 4);
        dest.writeInt(this.method);
        ModuleHelpersKt.writeHeader(dest, 3, 8);
        dest.writeLong(this.timeout);
        ModuleHelpersKt.writeByteArray(dest, 4, this.body, false);
        ModuleHelpersKt.writeBundle(dest, 5, this.headers, false);
        // versionCode goes under field id 1000, after the payload fields.
        ModuleHelpersKt.writeHeader(dest, 1000, 4);
        dest.writeInt(this.versionCode);
        ModuleHelpersKt.finishObjectHeader(headerStart, dest);
    }

    static {
        // CREATOR is the object Android uses to read these records back from a Parcel.
        CreatorFactory creator = new CreatorFactory(25);
        CREATOR = creator;
    }
}
