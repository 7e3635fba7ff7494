/*
 * Abstract data-binding base for a layout whose root is a ConstraintLayout. It keeps that root and
 * a BindingModel field, and subclasses supply setViewModel.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintBindingBase extends ViewDataBinding {
    public static final int DEFAULT_LAYOUT = 0;
    public final ConstraintLayout rootLayout;
    public BindingModel viewModel;

    public ConstraintBindingBase(DataBindingComponent view, View attachTo, ConstraintLayout constraintLayout) {
        // The third argument is the local field count that ViewDataBinding tracks for this
        // binding.
        super((Object) view, attachTo, 1);
        this.rootLayout = constraintLayout;
    }

    public abstract void setViewModel(BindingModel viewModel);
}
