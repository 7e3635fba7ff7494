/*
 * Data binding for a message image that loads the file's uri into the image whenever the view
 * model or its file LiveData changes. For content uris it also shows upload progress and a status
 * icon. Changes are recorded as bits in dirtyFlags under a lock: setViewModel, the LiveData
 * callback and invalidateAll set bits and request a rebind, and executeBindings consumes them.
 */
package unnamed

import android.content.Context
import android.util.SparseIntArray
import android.view.View
import android.webkit.URLUtil
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.lifecycle.LiveData
import com.calmeria.tool.R
import kotlin.jvm.internal.Ref

public class MessageStatusImageBinding(component: DataBindingComponent?, view: View, layout: ConstraintLayout) :
    ConstraintBindingBase(component, view, layout) {
    /**
     * Bits: 1 means the file LiveData changed, 4 means a view model was set, and 8 means a full
     * invalidate.
     */
    private var dirtyFlags: Long = 0L

    public override fun setViewModel(viewModel: MessageViewModel?) {
        this.inputMessage = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 4L
        }
        notifyPropertyChanged(3)
        super.requestRebind()
    }

    public override fun executeBindings() {
        val dirtyFlagsInitial: Long
        synchronized(this) {
            // Reading and clearing the flags together under the lock means a change that arrives
            // during binding sets fresh bits for the next pass instead of being lost.
            dirtyFlagsInitial = dirtyFlags
            dirtyFlags = 0L
        }
        val inputMessage = this.inputMessage
        // 0xd is 1|4|8. For example, a new view model plus a LiveData update gives 5, and 5 and
        // 0xd is 5, so the image is rebound.
        val changed = dirtyFlagsInitial and 0xdL
        var fileState: FileState? = null
        if (changed != 0L) {
            val fileLiveData = inputMessage?.fileLiveData
            // Registers the LiveData at index 0, so its updates come back through onFieldChange
            // with index 0.
            updateLiveDataRegistration(0, fileLiveData)
            fileState = fileLiveData?.value
        }
        if (changed != 0L) {
            val rootLayout: ConstraintLayout = rootLayout
            if (fileState != null) {
                val uri = fileState.uri
                if (uri != null) {
                    val context: Context = rootLayout.context
                    val viewHolder = Ref.ObjectRef<ProgressViewHolder>()
                    // The ProgressViewHolder is cached in the root layout's tag, so it is built
                    // once per view and reused on later binds.
                    viewHolder.element = rootLayout.tag as ProgressViewHolder?
                    if (viewHolder.element == null) {
                        viewHolder.element = ProgressViewHolder(rootLayout)
                        rootLayout.tag = viewHolder.element
                    }

                    // Clears the previous picture so it is not shown while the new request loads.
                    viewHolder.element.image.setImageDrawable(null)
                    val ep = ImageLoaders.forContext(viewHolder.element.image.context)
                    val request = ImageRequestBuilder(viewHolder.element.image.context)
                    request.data = uri

                    // Content uris are treated as local uploads: the progress bar is visible only
                    // while uploading, and the status icon shows sending or error.
                    if (URLUtil.isContentUrl(uri)) {
                        viewHolder.element.progress?.visibility =
                            if (fileState.uploadState !is UploadState.Uploading) View.GONE else View.VISIBLE
                        viewHolder.element.status?.setImageResource(
                            when (fileState.uploadState) {
                                is UploadState.Uploading -> R.drawable.jivo_sdk_vic_message_status_sending
                                is UploadState.Error -> R.drawable.jivo_sdk_vic_message_status_error
                            }
                        )
                        request.target = ActionBridge(viewHolder, viewHolder, context, viewHolder)
                        request.resolvedLifecycle = null
                        request.resolvedSize = null
                        request.resolvedScale = null
                    } else {
                        request.target = RemoteImageTarget(viewHolder, viewHolder, context, viewHolder)
                        request.resolvedLifecycle = null
                        request.resolvedSize = null
                        request.resolvedScale = null
                    }
                    ep.enqueue(request.build())
                }
            }
        }
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) { return (dirtyFlags != 0L) }
    }

    public override fun invalidateAll() {
        // 8 is the full-invalidate bit, and the 0xd mask in executeBindings includes it.
        synchronized(this) { dirtyFlags = 8 }
        requestRebind()
    }

    public override fun onFieldChange(index: Int, v: Any?, fieldId: Int): Boolean {
        if (index != 0) return false
        return onChangeInputMessageFileLiveData(v as LiveData<*>?, fieldId)
    }

    private fun onChangeInputMessageFileLiveData(v: LiveData<*>?, fieldId: Int): Boolean {
        // Only field id 0 marks the file data dirty. Other ids report no change.
        if (fieldId == 0) {
            synchronized(this) { dirtyFlags = dirtyFlags or 1 }
            return true
        }
        return false
    }

    public override fun setVariable(variableId: Int, value: Any?): Boolean {
        var variable: Boolean = true
        when (variableId) {
            // For id 2 the value is cast but not stored, id 3 sets the view model, and any other
            // id returns false.
            2 -> value as MessageCallbacks?
            3 -> setViewModel(value as MessageViewModel?)
            else -> variable = false
        }
        return variable
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        /**
         * Maps view ids to their binding indices.
         */
        init {
            sViewsWithIds.put(R.id.cardView, 2)
            sViewsWithIds.put(R.id.placeholder, 3)
            sViewsWithIds.put(R.id.image, 4)
            sViewsWithIds.put(R.id.progress, 5)
            sViewsWithIds.put(R.id.status, 6)
        }
    }
}
