/*
 * Adapts a SessionApi to the AbstractSessionApi type. Each overridden call is forwarded with its
 * arguments unchanged to the wrapped delegate, and the delegate's result is returned as is. It
 * keeps no state of its own, so null arguments, empty results and failures behave exactly as the
 * delegate handles them.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public final class SessionDelegate extends AbstractSessionApi {
    public final SessionApi delegate;

    /**
     * The delegate is stored without a check, so a null delegate only fails with
     * NullPointerException at the first forwarded call.
     */
    public SessionDelegate(SessionApi delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void notifyEvent(String str, String str2, Bundle bundle) {
        delegate.notifyEvent(str, str2, bundle);
    }

    @Override
    public final Map getSessionInfo(String str, String str2, boolean z) {
        return delegate.getSessionInfo(str, str2, z);
    }

    @Override
    public final void sendCommand(String str, String str2, Bundle bundle) {
        delegate.sendCommand(str, str2, bundle);
    }

    @Override
    public final List getItems(String str, String str2) {
        return delegate.getItems(str, str2);
    }

    @Override
    public final int countItems(String str) {
        return delegate.countItems(str);
    }

    @Override
    public final void removeItem(String str) {
        delegate.removeItem(str);
    }

    @Override
    public final void addItem(String str) {
        delegate.addItem(str);
    }

    @Override
    public final long getPosition() {
        return delegate.getPosition();
    }

    @Override
    public final String getTitle() {
        return delegate.getTitle();
    }

    @Override
    public final String getSubtitle() {
        return delegate.getSubtitle();
    }

    @Override
    public final String getArtist() {
        return delegate.getArtist();
    }

    @Override
    public final String getAlbum() {
        return delegate.getAlbum();
    }

    @Override
    public final void setExtras(Bundle bundle) {
        delegate.setExtras(bundle);
    }
}
