/*
 * Mutable holder grouping a view with its controller, adapter, label and binding.
 */
package unnamed;

import android.view.View;

public final class ViewHolderState {
    public ViewController controller;
    public ViewAdapter adapter;
    public String label;
    public View view;
    public HolderBinding binding;
}
