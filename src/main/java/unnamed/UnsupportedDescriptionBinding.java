/*
 * A data binding for an unsupported-message layout that fills the description view from a string
 * resource formatted with the view model's live message text. Setters and live-data changes set
 * bits in mDirtyFlags under the object's lock. executeBindings takes and clears those bits, and
 * when any relevant bit is set it re-registers the live-data observer and updates the text.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fensanix.sdk.ui.views.ExpandableTextView;
import com.calmeria.tool.R;

public final class UnsupportedDescriptionBinding extends UnsupportedDescriptionBindingBase {
   /**
    * Static table that gives the error and title view IDs the indexes 2 and 3.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Bit 1 marks a message-text change, bit 4 a new view model, and bit 8 invalidate-all.
    */
   public long mDirtyFlags;

   static {
      sViewsWithIds.put(R.id.error, 2);
      sViewsWithIds.put(R.id.title, 3);
   }

   public UnsupportedDescriptionBinding(DataBindingComponent component, View root, ExpandableTextView descriptionView, ConstraintLayout layout) {
      super(component, root, descriptionView, layout);
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Assigning 8 replaces any pending bits instead of ORing, but 8 alone still passes the
         // mask of 13 in executeBindings.
         this.mDirtyFlags = 8L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int fieldId, Object object, int fieldChangeId) {
      // Only observed field 0, the live data registered in executeBindings, is handled here.
      if (fieldId != 0) {
         return false;
      } else {
         return this.onChangeViewModelDescription((androidx.lifecycle.c) object, fieldChangeId);
      }
   }

   @Override
   public final void setViewModel(UnsupportedMessageViewModel viewModel) {
      this.viewModel = viewModel;
      synchronized (this) {
         this.mDirtyFlags |= 4L;
      }
      this.notifyPropertyChanged(3);
      super.requestRebind();
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      // Variable 2 is only cast, so a value of the wrong type throws ClassCastException. Variable
      // 3 sets the view model, and any other ID returns false.
      if (2 == variableId) {
         MessageItem item = (MessageItem) value;
      } else {
         if (3 != variableId) {
            return false;
         }

         this.setViewModel((UnsupportedMessageViewModel) value);
      }

      return true;
   }

   private boolean onChangeViewModelDescription(androidx.lifecycle.c description, int fieldChangeId) {
      // Only change ID 0 marks the text as dirty.
      if (fieldChangeId != 0) {
         return false;
      }
      synchronized (this) {
         this.mDirtyFlags |= 1L;
      }
      return true;
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      UnsupportedMessageViewModel viewModel = this.viewModel;
      String descriptionText = null;
      String messageText = null;
      // 13 is 1|4|8. For example, after setViewModel mDirtyFlags is 4, and 13 & 4 gives 4, so the
      // text is rebuilt.
      long changed = 13L & dirtyFlags;
      androidx.lifecycle.c liveData;
      if (changed != 0L) {
         if (viewModel != null) {
            liveData = viewModel.messageText;
         } else {
            liveData = null;
         }

         // Registering even a null value replaces any earlier observation, so a previous view
         // model's live data stops triggering rebinds.
         this.updateLiveDataRegistration(0, liveData);
         if (liveData != null) {
            messageText = (String) liveData.e();
         }

         // Runs even when messageText is null, in which case the resource is formatted with a null
         // argument.
         descriptionText = this.description.getResources().getString(R.string.unsupported_message_description, new Object[]{messageText});
      }

      if (changed != 0L) {
         TextViewBindingAdapter.setText(this.description, descriptionText);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }
}
