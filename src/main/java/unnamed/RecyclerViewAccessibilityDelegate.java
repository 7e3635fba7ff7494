/*
 * Accessibility delegate for a RecyclerView's child views. Each callback goes to a per-view
 * delegate from the delegates map when one is registered. Otherwise it goes to the platform
 * default delegate or the base class. The map holds views as weak keys, so entries do not keep
 * views reachable. Node-info and action handling also consult the RecyclerView: when K() is true
 * or no layout manager is set, they skip both the layout manager and the per-view delegate.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;

public final class RecyclerViewAccessibilityDelegate extends AccessibilityDelegateBase {
    public final RecyclerViewOwner owner;
    /**
     * Per-view override delegates keyed by the view they serve; this class only reads the map.
     */
    public final WeakHashMap delegates = new WeakHashMap();

    public RecyclerViewAccessibilityDelegate(RecyclerViewOwner recyclerViewOwner) {
        this.owner = recyclerViewOwner;
    }

    @Override
    public final boolean dispatchPopulateAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        // With no registered delegate, the fallback is defaultDelegate itself rather than the
        // superclass method.
        AccessibilityDelegateBase accessibilityDelegateBase = (AccessibilityDelegateBase) this.delegates.get(view);
        return accessibilityDelegateBase != null ? accessibilityDelegateBase.dispatchPopulateAccessibilityEvent(view, accessibilityEvent) : this.defaultDelegate.dispatchPopulateAccessibilityEvent(view, accessibilityEvent);
    }

    @Override
    public final AccessibilityNodeProviderCompat getAccessibilityNodeProvider(View view) {
        // Here the fallback is the superclass provider.
        AccessibilityDelegateBase accessibilityDelegateBase = (AccessibilityDelegateBase) this.delegates.get(view);
        return accessibilityDelegateBase != null ? accessibilityDelegateBase.getAccessibilityNodeProvider(view) : super.getAccessibilityNodeProvider(view);
    }

    @Override
    public final void onPopulateAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        AccessibilityDelegateBase accessibilityDelegateBase = (AccessibilityDelegateBase) this.delegates.get(view);
        if (accessibilityDelegateBase != null) {
            accessibilityDelegateBase.onPopulateAccessibilityEvent(view, accessibilityEvent);
        } else {
            super.onPopulateAccessibilityEvent(view, accessibilityEvent);
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, NodeInfoWrapper nodeInfoWrapper) {
        RecyclerViewOwner recyclerViewOwner = this.owner;
        // Read first. When true, the node is filled only by the default delegate, and the layout
        // manager is not called.
        boolean pendingUpdates = recyclerViewOwner.recyclerView.K();
        View.AccessibilityDelegate accessibilityDelegate = this.defaultDelegate;
        AccessibilityNodeInfo accessibilityNodeInfo = nodeInfoWrapper.nodeInfo;
        if (!pendingUpdates) {
            RecyclerView recyclerView = recyclerViewOwner.recyclerView;
            if (recyclerView.getLayoutManager() != null) {
                // The layout manager's S runs first on the wrapper. The per-view or default
                // delegate then adds to the same node.
                recyclerView.getLayoutManager().S(view, nodeInfoWrapper);
                AccessibilityDelegateBase accessibilityDelegateBase = (AccessibilityDelegateBase) this.delegates.get(view);
                if (accessibilityDelegateBase != null) {
                    accessibilityDelegateBase.onInitializeAccessibilityNodeInfo(view, nodeInfoWrapper);
                    return;
                } else {
                    // The default delegate takes the platform AccessibilityNodeInfo taken from the
                    // wrapper, not the wrapper itself.
                    accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                    return;
                }
            }
        }
        accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
    }

    @Override
    public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        AccessibilityDelegateBase accessibilityDelegateBase = (AccessibilityDelegateBase) this.delegates.get(view);
        if (accessibilityDelegateBase != null) {
            accessibilityDelegateBase.onInitializeAccessibilityEvent(view, accessibilityEvent);
        } else {
            super.onInitializeAccessibilityEvent(view, accessibilityEvent);
        }
    }

    @Override
    public final boolean onRequestSendAccessibilityEvent(ViewGroup viewGroup, View view, AccessibilityEvent accessibilityEvent) {
        // The delegate is looked up by the parent viewGroup, not by the child view that raised the
        // event.
        AccessibilityDelegateBase accessibilityDelegateBase = (AccessibilityDelegateBase) this.delegates.get(viewGroup);
        return accessibilityDelegateBase != null ? accessibilityDelegateBase.onRequestSendAccessibilityEvent(viewGroup, view, accessibilityEvent) : this.defaultDelegate.onRequestSendAccessibilityEvent(viewGroup, view, accessibilityEvent);
    }

    @Override
    public final boolean performAccessibilityAction(View view, int i, Bundle bundle) {
        RecyclerViewOwner recyclerViewOwner = this.owner;
        // The RecyclerView is ready only when K() is false and a layout manager is set; otherwise
        // the superclass alone decides.
        if (!recyclerViewOwner.recyclerView.K()) {
            RecyclerView recyclerView = recyclerViewOwner.recyclerView;
            if (recyclerView.getLayoutManager() != null) {
                AccessibilityDelegateBase accessibilityDelegateBase = (AccessibilityDelegateBase) this.delegates.get(view);
                if (accessibilityDelegateBase != null) {
                    // A handled action returns true at once. An unhandled one ends in false
                    // without reaching the trailing superclass call.
                    if (accessibilityDelegateBase.performAccessibilityAction(view, i, bundle)) {
                        return true;
                    }
                } else if (super.performAccessibilityAction(view, i, bundle)) {
                    return true;
                }
                ItemMetaInfo itemMetaInfo = recyclerView.getLayoutManager().b.b;
                return false;
            }
        }
        return super.performAccessibilityAction(view, i, bundle);
    }

    @Override
    public final void sendAccessibilityEvent(View view, int i) {
        // Per-view delegate first, superclass otherwise, as in the other event callbacks.
        AccessibilityDelegateBase accessibilityDelegateBase = (AccessibilityDelegateBase) this.delegates.get(view);
        if (accessibilityDelegateBase != null) {
            accessibilityDelegateBase.sendAccessibilityEvent(view, i);
        } else {
            super.sendAccessibilityEvent(view, i);
        }
    }

    @Override
    public final void sendAccessibilityEventUnchecked(View view, AccessibilityEvent accessibilityEvent) {
        AccessibilityDelegateBase accessibilityDelegateBase = (AccessibilityDelegateBase) this.delegates.get(view);
        if (accessibilityDelegateBase != null) {
            accessibilityDelegateBase.sendAccessibilityEventUnchecked(view, accessibilityEvent);
        } else {
            super.sendAccessibilityEventUnchecked(view, accessibilityEvent);
        }
    }
}
