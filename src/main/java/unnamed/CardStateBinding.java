/*
 * Data binding for a card layout that puts four observed values from the handlers into an image, a
 * content layout and a value text. Setters and field-change callbacks only set bits in mDirtyFlags
 * under the object's lock and then request a rebind. executeBindings takes and clears all bits at
 * once, then updates only the views whose masks match. A click on the action button goes through
 * mCallback58 to onClick, which asks the view model to open the image viewer.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.calmeria.tool.R;

public final class CardStateBinding extends CardStateBindingBase implements ContactFormHandler {

    /**
     * Bits: 0x1 value, 0x2 state, 0x4 image, 0x8 image visibility (observation slots 0 to 3), 0x10
     * view model, 0x20 handlers, 0x40 full refresh; the all-ones start is replaced by 0x40 when
     * the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public final SubmitClickListener mCallback58;

    /**
     * Maps the ids of views with no binding expression to slots 5 to 8 of the array that
     * mapBindings fills.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.cardView, 5);
        viewIdMap.put(R.id.placeholder, 6);
        viewIdMap.put(R.id.progress, 7);
        viewIdMap.put(R.id.error, 8);
    }
    public CardStateBinding(View v, DataBindingComponent bindingComponent) {
        // mapBindings fills 9 slots: slot 0 is the root FrameLayout, slots 1 to 4 hold the bound
        // views, and slots 5 to 8 come from viewIdMap.
        this(bindingComponent, v, ViewDataBinding.mapBindings(bindingComponent, v, 9, null, viewIdMap));
    }
    private CardStateBinding(DataBindingComponent bindingComponent, View v, Object[] bindings) {
        super(bindingComponent, v
                , (AppCompatImageView) bindings[1]
                , (AppCompatImageView) bindings[3]
                , (LinearLayout) bindings[2]
                , (TextView) bindings[4]
        );
        // views that are only referenced by id are type-checked here
        MaterialCardView cardView = (MaterialCardView) bindings[5];
        TextView error = (TextView) bindings[8];
        AppCompatImageView placeholder = (AppCompatImageView) bindings[6];
        ProgressBar progress = (ProgressBar) bindings[7];
        // The layout tags have done their job once the views sit in their slots, so each bound
        // view and the root has its tag cleared.
        this.imageView.setTag(null);

        this.actionButton.setTag(null);

        this.contentLayout.setTag(null);

        ((FrameLayout) bindings[0]).setTag(null);

        this.valueText.setTag(null);
        setRootTag(v);
        // listeners
        mCallback58 = new SubmitClickListener(this, 1);

        // Bit 0x40 makes the first executeBindings read every value and attach the click listener.
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId) {
        // callback
        ImageViewerHost context = this.mViewModel;
        // With no view model set, a click does nothing.
        if (context != null) {
            context.openImageViewer();
        }

    }

    @Override
    public final void setViewModel(CardViewModel ViewModel) {

        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public final void setHandlers(CardHandlers Handlers) {
        this.mHandlers = Handlers;
        synchronized (this) {
            // 0x20 is in all four value masks, so new handlers cause every observed field to be
            // registered again and re-read.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public final boolean onChangeFieldFour(int fieldId) {
        // Only field id 0 counts as a change; any other id leaves the flags alone and returns
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFieldTwo(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing in one locked step keeps any bit that another thread sets
            // during binding for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        CardHandlers handlers = this.mHandlers;
        Long handlersValueGetValue = null;
        ContentState handlersStateGetValue = null;
        ImageSource handlersImageGetValue = null;
        int handlersImageVisibleViewVISIBLEViewGONE = 0;
        androidx.lifecycle.c handlersValue = null;
        androidx.lifecycle.c handlersState = null;
        androidx.lifecycle.c handlersImage = null;
        androidx.lifecycle.c handlersImageVisible = null;

        // 0x6f is the union of the masks below, each being 0x60 plus its own bit; for example,
        // flags of 0x2 match only 0x62, so only the state is read and bound.
        if ((dirtyFlags & 0x6fL) != 0) {

            if ((dirtyFlags & 0x61L) != 0) {

                    // read handlers != null ? handlers.value : null
                    handlersValue = (handlers != null) ? handlers.value : null;
                    // The slot number passed here is the index that onFieldChange later receives
                    // when this object reports a change.
                    updateLiveDataRegistration(0, handlersValue);

                if (handlersValue != null) {

                    handlersValueGetValue = (Long) handlersValue.e();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    // read handlers != null ? handlers.state : null
                    handlersState = (handlers != null) ? handlers.state : null;
                    updateLiveDataRegistration(1, handlersState);

                if (handlersState != null) {

                    handlersStateGetValue = (ContentState) handlersState.e();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    // read handlers != null ? handlers.image : null
                    handlersImage = (handlers != null) ? handlers.image : null;
                    updateLiveDataRegistration(2, handlersImage);

                if (handlersImage != null) {

                    handlersImageGetValue = (ImageSource) handlersImage.e();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    // read handlers != null ? handlers.imageVisible : null
                    handlersImageVisible = (handlers != null) ? handlers.imageVisible : null;
                    updateLiveDataRegistration(3, handlersImageVisible);

                // safeUnbox turns a null Boolean, which also covers missing handlers, into false,
                // so the image becomes GONE.
                boolean handlersImageVisibleGetValue = ViewDataBinding.safeUnbox(handlersImageVisible != null ? (Boolean) handlersImageVisible.e() : null);
                if ((dirtyFlags & 0x68L) != 0) {
                    if (handlersImageVisibleGetValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read handlersImageVisibleGetValue ? View.VISIBLE : View.GONE
                    handlersImageVisibleViewVISIBLEViewGONE = handlersImageVisibleGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.imageView.setVisibility(handlersImageVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // When the handlers or a value are null, each adapter receives null.
            BindingAdapters.bindImage(this.imageView, handlersImageGetValue);
        }
        // 0x40 alone gates this, so the listener is attached on a full refresh but not when the
        // handlers change.
        if ((dirtyFlags & 0x40L) != 0) {

            this.actionButton.setOnClickListener(this.mCallback58);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            BindingAdapters.bindState(this.contentLayout, handlersStateGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            BindingAdapters.bindValue(this.valueText, handlersValueGetValue);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the 0x40 from construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // Assigning instead of OR-ing still reruns every view update, because 0x40 is
                // inside every mask that executeBindings tests.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int fieldId) {
        // The index is the registration slot: 0 value, 1 state, 2 image, 3 visibility; any other
        // index returns false.
        switch (index) {
        case 0 : {
            androidx.lifecycle.c liveData = (androidx.lifecycle.c) object;
            return onChangeFieldOne(fieldId);
        }
        case 1 : {
            androidx.lifecycle.c liveData = (androidx.lifecycle.c) object;
            return onChangeFieldTwo(fieldId);
        }
        case 2 : {
            androidx.lifecycle.c liveData = (androidx.lifecycle.c) object;
            return onChangeFieldFour(fieldId);
        }
        case 3 : {
            androidx.lifecycle.c liveData = (androidx.lifecycle.c) object;
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            return false;
        }
        }
        return false;
    }
    public final boolean onChangeFieldOne(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object Value) {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((CardViewModel) Value);
        }
        else if (3 == variableId) {
            setHandlers((CardHandlers) Value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
