package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Accessibility node provider backed by an EmailTextWatcher host.
 */
public final class AccessibilityDelegate extends NodeProviderBase {
    @Override
    public final void addExtraDataToAccessibilityNodeInfo(int i, AccessibilityNodeInfo accessibilityNodeInfo, String str, Bundle bundle) {
        // Only checks that the host is set; no extra data is added.
        ((EmailTextWatcher) this.host).getClass();
    }

    public AccessibilityDelegate(EmailTextWatcher emailTextWatcher) {
        super(emailTextWatcher);
    }
}
