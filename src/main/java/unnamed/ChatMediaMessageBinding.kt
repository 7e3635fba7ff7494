/*
 * Binds one chat upload message to its views, driven by an UploadViewModel's four LiveData values:
 * timestamp, error flag, file state and name. Each change sets one bit in mDirtyFlags.
 * executeBindings takes and clears those bits under the lock. It then re-registers each LiveData
 * it reads in its own slot and updates only the views whose bits are set. setViewModel and
 * invalidateAll set bits that every group tests, and onFieldChange routes notifications from slots
 * 0 to 3 to the matching bit.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.ImageViewBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import com.google.android.material.imageview.ShapeableImageView
import com.calmeria.tool.R

public class ChatMediaMessageBinding : ViewDataBindingBase {

    public constructor(component: DataBindingComponent?, view: View?, contentText : AppCompatTextView?, errorIcon : ShapeableImageView?, progressBar : ProgressBar?, statusImage : AppCompatImageView?, timeText : TextView?, statusText : AppCompatTextView?) : super(component, view, contentText, errorIcon, progressBar, statusImage, timeText, statusText)

    /**
     * Sets bit 32, which every update mask includes, so all views refresh; property id 3 is the
     * same id setVariable routes here.
     */
    public override fun setViewModel(viewModel: UploadViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 32L
        }
        this.notifyPropertyChanged(3)
        super.requestRebind()
    }
    /**
     * Handler for slot 1, the isError LiveData: only fieldId 0 sets bit 2, and any other id
     * reports no change.
     */
    public fun onMediaChanged(fieldId: Int): Boolean = when (fieldId) {
        0 -> {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 2L
            }
            true
        }

        else -> false
    }
    /**
     * Handler for slot 2, the state LiveData; fieldId 0 sets bit 4.
     */
    public fun onStatusChanged(fieldId: Int): Boolean = when (fieldId) {
        0 -> {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 4L
            }
            true
        }

        else -> false
    }
    /**
     * Handler for slot 0, the timestamp LiveData; fieldId 0 sets bit 1.
     */
    public fun onTextChanged(fieldId: Int): Boolean = when (fieldId) {
        0 -> {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 1L
            }
            true
        }

        else -> false
    }
    protected override fun executeBindings() {
        // Reads and zeroes the flags in one locked step, so a change that arrives while views are
        // being updated sets a fresh bit for the next pass.
        var countLe: Long = synchronized(this) {
            val dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
            dirtyFlags
        }
        val uploadViewModel: UploadViewModel? = this.viewModel
        var str: String? = null
        var pq: FileState? = null
        var timestamp: Long? = null
        var errorIconVisibility = 0
        var progressVisibility = 0
        var drawable: Drawable? = null
        // Bits are 1 timestamp, 2 isError, 4 state, 8 name, 32 new model and 64 invalidateAll, and
        // 111 is their union. Each group mask is its own bit plus 32 and 64, e.g. 97 = 1+32+64, so
        // flags of 2 run only the isError group.
        if ((countLe and 111L) != 0L) {
            if ((countLe and 97L) != 0L) {
                val timestampData: LiveData<*>? = uploadViewModel?.timestamp
                // Registering per slot ties later timestamp changes to onFieldChange slot 0; with
                // no model the slot gets null.
                this.updateLiveDataRegistration(0, timestampData)
                timestamp = timestampData?.value as Long?
            }
            val errorFlags = countLe and 98L
            if (errorFlags != 0L) {
                val errorData: LiveData<*>? = uploadViewModel?.isError
                this.updateLiveDataRegistration(1, errorData)
                // safeUnbox turns a null value into false, so an unset error flag shows the
                // sending state.
                val isValue2 = ViewDataBinding.safeUnbox(errorData?.value as Boolean?)
                if (errorFlags != 0L) {
                    countLe = countLe or (if (isValue2) 5376L else 2688L)
                }
                // 0, 8 and 4 are View.VISIBLE, GONE and INVISIBLE: on error the icon shows and the
                // progress bar hides but keeps its space.
                errorIconVisibility = if (isValue2) 0 else 8
                progressVisibility = if (isValue2) 4 else 0
                drawable = if (isValue2) AppUtils.getDrawable(this.statusImage.context, R.drawable.jivo_sdk_vic_message_status_error)
                else AppUtils.getDrawable(this.statusImage.context, R.drawable.jivo_sdk_vic_message_status_sending)
            }
            if ((countLe and 100L) != 0L) {
                val stateData: LiveData<*>? = uploadViewModel?.state
                this.updateLiveDataRegistration(2, stateData)
                pq = stateData?.value as FileState?
            }
            if ((countLe and 104L) != 0L) {
                val nameData: LiveData<*>? = uploadViewModel?.name
                this.updateLiveDataRegistration(3, nameData)
                // With no model or LiveData the name stays null, which clears contentText.
                if (nameData != null) {
                    str = nameData.value as String?
                }
            }
        }
        if ((countLe and 104L) != 0L) {
            TextViewBindingAdapter.setText(this.contentText, str)
        }

        if ((countLe and 98L) != 0L) {
            this.errorIcon.setVisibility(errorIconVisibility)
            this.progressBar.setVisibility(progressVisibility)
            ImageViewBindingAdapter.setImageDrawable(this.statusImage, drawable)
        }

        if ((countLe and 97L) != 0L) {
            TimestampAdapters.setFormattedTimestamp(this.timeText, timestamp)
        }

        // Only Uploading and Error rewrite statusText; a null state, a null uploadState or any
        // other state leaves its text and click settings as they were.
        if ((countLe and 100L) != 0L) {
            val view2 = statusText
            val v24 = view2.context
            if (pq != null) {
                val ek = pq.uploadState
                if (ek != null) {
                    if (ek is UploadState.Uploading) {
                        view2.isClickable = false
                        view2.isFocusable = false
                        // Shows the uploaded size from the state over the file's total size, each
                        // formatted by FileSizes.
                        view2.text = "${FileSizes.format(v24, ek.size)} / ${FileSizes.format(v24, pq.size)}"
                    } else if (ek is UploadState.Error) {
                        view2.isClickable = false
                        view2.isFocusable = false
                        // The code filetransfer_disabled gets its own message; any other code,
                        // null included, gets the generic upload error.
                        view2.text = v24.getString(
                            if (ek.errorMessage == "filetransfer_disabled") R.string.file_transfer_disabled
                            else R.string.media_uploading_common_error
                        )
                    }
                }
            }
        }
    }
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }
    /**
     * Assigns bit 64 rather than ORing it; since 64 is in every group mask, the next pass still
     * refreshes every view.
     */
    public override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 64L
        }
        this.requestRebind()
    }

    /**
     * Maps registration slot to dirty bit: 0 timestamp, 1 isError, 2 state, 3 name. Only fieldId 0
     * marks a change, and an unknown slot returns false.
     */
    public override fun onFieldChange(i: Int, obj: Any?, fieldId: Int): Boolean = when (i) {
        0 -> {
            obj as LiveData<*>?
            onTextChanged(fieldId)
        }
        1 -> {
            obj as LiveData<*>?
            onMediaChanged(fieldId)
        }
        2 -> {
            obj as LiveData<*>?
            onStatusChanged(fieldId)
        }
        3 -> {
            obj as LiveData<*>?
            if (fieldId == 0) {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 8L
                }
                true
            } else {
                false
            }
        }

        else -> false
    }
    /**
     * Id 2 is accepted after a cast to FileBinding and id 3 goes to setViewModel. A value of the
     * wrong type throws ClassCastException, and other ids return false.
     */
    public override fun setVariable(i: Int, obj: Any?) : Boolean {
        if (2 == i) {
            obj as FileBinding?
        } else {
            if (3 != i) {
                return false
            }
            setViewModel(obj as UploadViewModel?)
        }
        return true
    }

    public companion object {
        @JvmField
        public val sViewsWithIds: SparseIntArray = SparseIntArray()
        init {
            sViewsWithIds.put(R.id.mediaContainer, 7)
        }
    }
    /**
     * Bit field of pending updates; every read and write in this class holds the lock on the
     * binding.
     */
    public var mDirtyFlags : Long = 0L
}
