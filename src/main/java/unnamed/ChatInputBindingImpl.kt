/*
 * Binds the chat input screen's views to a chat view model and chat fragment, in data-binding
 * style. Setting either variable, or a change in any of seven observed LiveData values, ORs a bit
 * into mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under
 * the object's lock and updates only the views whose bits are set. Four click listeners made in
 * init are attached on the first full pass and lead back into runCallback by id. Bits 0x1–0x40
 * stand for LiveData fields 0–6, 0x80 for the fragment, 0x100 for the view model and 0x200 for a
 * full invalidate.
 */
package unnamed

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.SpannableStringBuilder
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textfield.TextInputEditText
import com.fensanix.sdk.model.pojo.message.ClientMessage
import com.fensanix.sdk.socket.JivoWebSocketService
import com.fensanix.sdk.ui.chat.JivoChatFragment
import com.calmeria.tool.R
import java.lang.ref.WeakReference

/**
 * The primary constructor takes the array that mapBindings filled and passes the superclass its
 * views by fixed slot. Slots 1 and 4 are not passed on; init stores them in this class instead.
 */
class ChatInputBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ChatInputBinding(
    bindingComponent, root,
    bindings[16] as ConstraintLayout?,
    bindings[12] as AppCompatTextView?,
    bindings[6] as AppCompatImageButton?,
    bindings[15] as CircularProgressIndicator?,
    bindings[5] as TextView?,
    bindings[13] as CardView?,
    bindings[14] as TextView?,
    bindings[0] as ConstraintLayout?,
    bindings[7] as LinearLayoutCompat?,
    bindings[18] as TextView?,
    bindings[19] as TextView?,
    bindings[17] as AppCompatImageView?,
    bindings[9] as TextInputEditText?,
    bindings[8] as AppCompatImageButton?,
    bindings[3] as RecyclerView?,
    bindings[10] as MaterialButton?,
    bindings[2] as MaterialToolbar?
), CallbackClickHandler {

    companion object {
        /**
         * Maps the layout ids of views that have no binding expressions to slots 11–19, so
         * mapBindings also stores them, after the slots used by the tagged views.
         */
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.appbar, 11)
            sViewsWithIds.put(R.id.banner, 12)
            sViewsWithIds.put(R.id.connectionState, 13)
            sViewsWithIds.put(R.id.connectionStateName, 14)
            sViewsWithIds.put(R.id.connectingView, 15)
            sViewsWithIds.put(R.id.attachedFile, 16)
            sViewsWithIds.put(R.id.icon, 17)
            sViewsWithIds.put(R.id.fileName, 18)
            sViewsWithIds.put(R.id.fileSize, 19)
        }
    }

    // views
    val inputLayout: LinearLayoutCompat
    /**
     * Both view fields are assigned in init from slots 1 and 4 of the bindings array, after the
     * superclass has received its own slots.
     */
    val typingText: AppCompatTextView
    // variables
    val mCallback2: SubmitClickListener
    /**
     * The number given to each listener is the id that runCallback switches on: 1 for reconnect, 2
     * for close file, 3 for attach and 4 for send, matching the buttons they are set on in
     * executeBindings.
     */
    val mCallback1: SubmitClickListener
    val mCallback4: SubmitClickListener
    val mCallback3: SubmitClickListener

    /**
     * Starts with every bit set, so hasPendingBindings reports true until init's invalidateAll
     * replaces the value with 0x200.
     */
    var mDirtyFlags = -1L

    /**
     * Lets mapBindings scan root into a 20-slot array, using sViewsWithIds for untagged views,
     * before the primary constructor reads the slots.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds)
    )

    /**
     * Clearing each bound view's tag removes the markers that mapBindings matched on. The
     * listeners must exist before invalidateAll, because the first executeBindings pass attaches
     * them.
     */
    init {
        closeFileButton.setTag(null)
        reconnectButton.setTag(null)
        rootLayout.setTag(null)
        attachedFileLayout.setTag(null)
        messageInput.setTag(null)
        inputLayout = bindings[1] as LinearLayoutCompat
        inputLayout.setTag(null)
        typingText = bindings[4] as AppCompatTextView
        typingText.setTag(null)
        attachButton.setTag(null)
        fileContainer.setTag(null)
        sendButton.setTag(null)
        toolbar.setTag(null)
        setRootTag(root)
        // listeners
        mCallback2 = SubmitClickListener(this, 2)
        mCallback1 = SubmitClickListener(this, 1)
        mCallback4 = SubmitClickListener(this, 4)
        mCallback3 = SubmitClickListener(this, 3)
        invalidateAll()
    }

    /**
     * Called when a LiveData registered under a local field id changes. Ids 0–6 are the same
     * indices passed to updateLiveDataRegistration in executeBindings, so id 6 (chatAccessState)
     * sets 0x40. Only fieldId 0 marks a bit and returns true. Any other fieldId, or an unknown
     * local id, returns false and schedules nothing.
     */
    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return markDirtyBit0(fieldId)
            1 -> return markDirtyBit1(fieldId)
            2 -> return markDirtyBit2(fieldId)
            3 -> return markDirtyBit3(fieldId)
            4 -> return markDirtyBit4(fieldId)
            5 -> return markDirtyBit5(fieldId)
            6 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x40L
                    }
                    return true
                }
                return false
            }
        }
        return false
    }

    // field id 0 stands for all properties
    fun markDirtyBit0(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x2 belongs to typingTextState and drives only the typing line.
     */
    fun markDirtyBit1(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x4 belongs to agentsState and drives the toolbar title, subtitle and logo.
     */
    fun markDirtyBit2(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    fun markDirtyBit3(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x10 belongs to noMessagesState and drives the message input's hint and enabled state.
     */
    fun markDirtyBit4(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    fun markDirtyBit5(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    /**
     * True while any bit is set, including the fragment bit 0x80, which no view block in
     * executeBindings reads.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Assigns 0x200 rather than ORing it in. Because every mask tested in executeBindings includes
     * 0x200, the next pass re-reads all the LiveData values and attaches the four listeners again.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x200L
        }
        requestRebind()
    }

    /**
     * Each branch acts only when its variable is non-null, so a click that comes before
     * setFragment or setViewModel does nothing.
     */
    override fun runCallback(callbackId: Int) {
        when (callbackId) {
            1 -> {
                // localize variables for thread safety
                val viewModel = mViewModel
                if (viewModel != null) {
                    // Starts the WebSocket service with the reconnect action, using the context
                    // held by the view model's sdkContext reference.
                    val context = viewModel.sdkContext.get()
                    val intent = Intent(context, JivoWebSocketService::class.java)
                    intent.setAction("com.fensanix.sdk.socket.JivoWebSocketService.ACTION_RECONNECT")
                    context.startService(intent)
                }
            }
            2 -> {
                // localize variables for thread safety
                val viewModel = mViewModel
                if (viewModel != null) {
                    // Setting attachedFile to null discards the pending attachment.
                    viewModel.attachedFile.n(null)
                }
            }
            3 -> {
                // localize variables for thread safety
                val chatFragment = mChatFragment
                if (chatFragment != null) {
                    val context = chatFragment.requireContext()
                    val anchor = chatFragment.binding.attachButton
                    // The menu is anchored to attachButton in the fragment's binding. showPopup
                    // runs only when the helper is not already showing, so a repeated tap does not
                    // open a second menu.
                    val popup = ActionPopupMenu(context, anchor)
                    ResourceMenuInflater(context).inflate(R.menu.menu_chat_input_actions, popup.menu as MenuModel)
                    popup.onItemClickListener = ChatMenuItemClickListener(chatFragment, 0)
                    val helper = popup.popupHelper as PopupHelper
                    if (!helper.isShowing()) {
                        if (helper.anchorView == null) {
                            throw IllegalStateException("MenuPopupHelper cannot be used without an anchor")
                        }
                        helper.showPopup(0, 0, false, false)
                    }
                }
            }
            4 -> {
                // localize variables for thread safety
                val chatFragment = mChatFragment
                if (chatFragment != null) {
                    // The text is read before the field is cleared, so the message survives the
                    // clear.
                    val message = chatFragment.binding.messageInput.getText().toString()
                    chatFragment.binding.messageInput.getText()?.clear()
                    val viewModel = chatFragment.c0()
                    val attachedFile = viewModel.attachedFile
                    // With a file attached, the attachment is cleared first and the text travels
                    // with the upload inside DeferredAction. With no file, the text is sent
                    // straight away as a client message.
                    val file = attachedFile.e() as FileAttachment?
                    if (file != null) {
                        attachedFile.n(null)
                        viewModel.fileUploader.upload(file, DeferredAction(viewModel, file, 9, message))
                    } else {
                        viewModel.sendMessage(ClientMessage.f.c(message))
                    }
                    // On API 33 and above, the notification permission launcher runs after
                    // sending, but only when no live listener remains in
                    // PermissionListeners.references.
                    if (Build.VERSION.SDK_INT >= 33) {
                        ContextHelper.checkSelfPermission(
                            chatFragment.requireContext(),
                            "android.permission.POST_NOTIFICATIONS"
                        )
                        val references = PermissionListeners.references
                        val alive = ArrayList<Any?>()
                        // Weak references whose target has been collected are dropped, and the
                        // list is rebuilt from the ones still alive.
                        for (reference in references) {
                            if ((reference as WeakReference<*>).get() != null) {
                                alive.add(reference)
                            }
                        }
                        references.clear()
                        if (alive.isEmpty()) {
                            chatFragment.pushNotificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
                        } else {
                            references.addAll(alive)
                            // a live listener cannot be handled here and fails the cast
                            for (reference in references) {
                                if ((reference as WeakReference<*>).get() != null) {
                                    throw ClassCastException()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Variable id 1 is the fragment and id 3 is the view model. Any other id returns false,
     * telling the caller the variable was not set here.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (1 == variableId) {
            setFragment(variable as JivoChatFragment?)
        } else if (3 == variableId) {
            setViewModel(variable as ChatViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * The fragment bit 0x80 lies outside the 0x37f mask, so setting the fragment triggers a rebind
     * but changes no views. The fragment is read only when a click arrives.
     */
    override fun setFragment(fragment: JivoChatFragment?) {
        this.mChatFragment = fragment
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        notifyPropertyChanged(1)
        super.requestRebind()
    }

    /**
     * Bit 0x100 is in every view-model mask, so a new view model makes the next pass re-read all
     * seven LiveData values and register observers on its own LiveData objects.
     */
    override fun setViewModel(viewModel: ChatViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x100L
        }
        notifyPropertyChanged(3)
        super.requestRebind()
    }

    /**
     * Flags are copied and zeroed in one locked step, so a change that arrives during this pass
     * sets a fresh bit for the next pass instead of being lost.
     */
    public override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        // localize variables for thread safety
        // viewModel
        val viewModel = mViewModel
        // viewModel.isAttachActionVisible.getValue() ? View.VISIBLE : View.GONE
        var viewModelIsAttachActionVisibleGetValueViewVISIBLEViewGONE = 0
        // viewModel.typingTextState.value
        var viewModelTypingTextStateValue: List<*>? = null
        // viewModel.agentsState.value
        var viewModelAgentsStateValue: List<*>? = null
        // viewModel.canSendState.value
        var viewModelCanSendStateValue = false
        // viewModel.noMessagesState.value
        var viewModelNoMessagesStateValue = false
        // viewModel.canAttachState.value
        var viewModelCanAttachStateValue = false
        // viewModel.chatAccessState.value ? View.VISIBLE : View.INVISIBLE
        var viewModelChatAccessStateValueViewVISIBLEViewINVISIBLE = 0
        // viewModel.chatAccessState.value ? View.INVISIBLE : View.VISIBLE
        var viewModelChatAccessStateValueViewINVISIBLEViewVISIBLE = 0

        // Mask 0x37f covers the view-model bit, the invalidate bit and all seven LiveData bits. A
        // pass triggered by the fragment bit alone skips reading.
        if ((dirtyFlags and 0x37fL) != 0L) {
            if ((dirtyFlags and 0x301L) != 0L) {
                // read viewModel.isAttachActionVisible
                val viewModelIsAttachActionVisible = viewModel?.isAttachActionVisible
                // Registering under local id 0 makes later changes to this LiveData return through
                // onFieldChange as bit 0x1. With a null view model, null is registered and
                // safeUnbox turns the missing value into false, which hides the attach button with
                // GONE.
                updateLiveDataRegistration(0, viewModelIsAttachActionVisible)

                // read viewModel.isAttachActionVisible.getValue()
                val viewModelIsAttachActionVisibleGetValue =
                    ViewDataBinding.safeUnbox(viewModelIsAttachActionVisible?.e() as Boolean?)

                if ((dirtyFlags and 0x301L) != 0L) {
                    if (viewModelIsAttachActionVisibleGetValue) {
                        dirtyFlags = dirtyFlags or 0x8000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x4000L
                    }
                }

                viewModelIsAttachActionVisibleGetValueViewVISIBLEViewGONE =
                    if (viewModelIsAttachActionVisibleGetValue) View.VISIBLE else View.GONE
            }
            if ((dirtyFlags and 0x302L) != 0L) {
                // read viewModel.typingTextState
                val viewModelTypingTextState = viewModel?.typingTextState
                updateLiveDataRegistration(1, viewModelTypingTextState)

                // read viewModel.typingTextState.value
                viewModelTypingTextStateValue = viewModelTypingTextState?.e() as List<*>?
            }
            if ((dirtyFlags and 0x304L) != 0L) {
                // read viewModel.agentsState
                val viewModelAgentsState = viewModel?.agentsState
                updateLiveDataRegistration(2, viewModelAgentsState)

                // read viewModel.agentsState.value
                viewModelAgentsStateValue = viewModelAgentsState?.e() as List<*>?
            }
            if ((dirtyFlags and 0x308L) != 0L) {
                // read viewModel.canSendState
                val viewModelCanSendState = viewModel?.canSendState
                updateLiveDataRegistration(3, viewModelCanSendState)

                // read viewModel.canSendState.value
                viewModelCanSendStateValue = ViewDataBinding.safeUnbox(viewModelCanSendState?.e() as Boolean?)
            }
            if ((dirtyFlags and 0x310L) != 0L) {
                // read viewModel.noMessagesState
                val viewModelNoMessagesState = viewModel?.noMessagesState
                updateLiveDataRegistration(4, viewModelNoMessagesState)

                // read viewModel.noMessagesState.value
                viewModelNoMessagesStateValue = ViewDataBinding.safeUnbox(viewModelNoMessagesState?.e() as Boolean?)
            }
            if ((dirtyFlags and 0x320L) != 0L) {
                // read viewModel.canAttachState
                val viewModelCanAttachState = viewModel?.canAttachState
                updateLiveDataRegistration(5, viewModelCanAttachState)

                // read viewModel.canAttachState.value
                viewModelCanAttachStateValue = ViewDataBinding.safeUnbox(viewModelCanAttachState?.e() as Boolean?)
            }
            if ((dirtyFlags and 0x340L) != 0L) {
                // read viewModel.chatAccessState
                val viewModelChatAccessState = viewModel?.chatAccessState
                updateLiveDataRegistration(6, viewModelChatAccessState)

                // read viewModel.chatAccessState.value
                val viewModelChatAccessStateValue =
                    ViewDataBinding.safeUnbox(viewModelChatAccessState?.e() as Boolean?)

                if ((dirtyFlags and 0x340L) != 0L) {
                    if (viewModelChatAccessStateValue) {
                        dirtyFlags = dirtyFlags or 0x2800L
                    } else {
                        dirtyFlags = dirtyFlags or 0x1400L
                    }
                }

                // A true chatAccessState shows inputLayout and hides the file views with
                // INVISIBLE, which keeps their space. False swaps the two.
                viewModelChatAccessStateValueViewVISIBLEViewINVISIBLE =
                    if (viewModelChatAccessStateValue) View.VISIBLE else View.INVISIBLE
                viewModelChatAccessStateValueViewINVISIBLEViewVISIBLE =
                    if (viewModelChatAccessStateValue) View.INVISIBLE else View.VISIBLE
            }
        }
        // batch finished
        if ((dirtyFlags and 0x200L) != 0L) {
            // Listeners are attached only on a pass that carries 0x200, which means after
            // invalidateAll. They stay attached through later passes.
            this.attachButton.setOnClickListener(mCallback3)
            this.closeFileButton.setOnClickListener(mCallback2)
            this.reconnectButton.setOnClickListener(mCallback1)
            this.sendButton.setOnClickListener(mCallback4)
        }
        if ((dirtyFlags and 0x340L) != 0L) {
            // attachedFileLayout and fileContainer always take the opposite visibility to
            // inputLayout.
            this.attachedFileLayout.setVisibility(viewModelChatAccessStateValueViewINVISIBLEViewVISIBLE)
            this.fileContainer.setVisibility(viewModelChatAccessStateValueViewINVISIBLEViewVISIBLE)
            this.inputLayout.setVisibility(viewModelChatAccessStateValueViewVISIBLEViewINVISIBLE)
        }
        if ((dirtyFlags and 0x310L) != 0L) {
            val messageInput = this.messageInput
            // When noMessagesState is true, the input gets the message placeholder hint and is
            // enabled. When it is false, the input shows the contact-info hint and is disabled.
            messageInput.setHint(
                messageInput.getContext().getString(
                    if (viewModelNoMessagesStateValue) R.string.input_message_placeholder
                    else R.string.chat_input_status_contact_info
                )
            )
            messageInput.setEnabled(viewModelNoMessagesStateValue)
        }
        if ((dirtyFlags and 0x302L) != 0L) {
            val view = this.typingText
            val typing = viewModelTypingTextStateValue
            // A null or empty list hides the typing line with INVISIBLE and leaves its previous
            // text in place.
            view.setVisibility(if (typing != null && !typing.isEmpty()) View.VISIBLE else View.INVISIBLE)
            if (typing != null && !typing.isEmpty()) {
                val context = view.getContext()
                val size = typing.size
                view.setText(
                    when (size) {
                        1 -> context.getString(
                            R.string.chat_system_one_agent_typing,
                            (typing[0] as Agent).name()
                        )
                        2 -> context.getString(
                            R.string.chat_system_two_agents_typing,
                            AgentNames.shortName((typing[0] as Agent).name()),
                            AgentNames.shortName((typing[1] as Agent).name())
                        )
                        else -> context.getString(
                            R.string.chat_system_few_agents_typing,
                            AgentNames.shortName((typing[0] as Agent).name()),
                            AgentNames.shortName((typing[1] as Agent).name()),
                            typing.size - 2
                        )
                    }
                )
            }
        }
        if ((dirtyFlags and 0x320L) != 0L) {
            this.attachButton.setEnabled(viewModelCanAttachStateValue)
        }
        if ((dirtyFlags and 0x301L) != 0L) {
            this.attachButton.setVisibility(viewModelIsAttachActionVisibleGetValueViewVISIBLEViewGONE)
        }
        if ((dirtyFlags and 0x308L) != 0L) {
            this.sendButton.setEnabled(viewModelCanSendStateValue)
        }
        if ((dirtyFlags and 0x304L) != 0L) {
            val toolbar = this.toolbar
            val agents: List<*> = viewModelAgentsStateValue!!
            val context = toolbar.getContext()
            // Toolbar attributes are read from the style at index 0 (logo-hidden flag), 1 (logo
            // drawable), 2 (subtitle) and 3 (title), each falling back to a default. The array is
            // recycled before any of them is used.
            val array = context.getTheme().obtainStyledAttributes(R.style.Widget_JivoSDK_Toolbar, Styleables.JivoSDKToolbar)
            var drawable: Drawable? = array.getDrawable(1)
            if (drawable == null) {
                drawable = ContextHelper.getDrawable(context, R.drawable.jivo_sdk_vic_logo)
            }
            val logoHidden = array.getBoolean(0, false)
            var title: String? = array.getString(3)
            if (title == null) {
                title = context.getString(R.string.chat_title_placeholder)
            }
            var subtitle: String? = array.getString(2)
            if (subtitle == null) {
                subtitle = context.getString(R.string.chat_subtitle_placeholder)
            }
            array.recycle()
            // agents shown in the title and logo
            val activeAgents = ArrayList<Any?>()
            // An agent counts as active only when isActive() is true and its status is not
            // AgentStatus.Inactive.
            for (item in agents) {
                val agent = item as Agent
                if (agent.isActive() && agent.status() !is AgentStatus.Inactive) {
                    activeAgents.add(item)
                }
            }
            // With no active agents, the title from the style or the placeholder stays. One agent
            // gives that agent's full name. Several agents join the first space-separated word of
            // each name with commas; for example, names "A B" and "C D" give "A, C".
            if (!activeAgents.isEmpty()) {
                if (activeAgents.size == 1) {
                    title = (activeAgents[0] as Agent).name()
                } else {
                    val builder = SpannableStringBuilder()
                    activeAgents.forEachIndexed { index, item ->
                        builder.append((item as Agent).name().split(" ").first())
                        if (index < activeAgents.size - 1) {
                            builder.append(", ")
                        }
                    }
                    title = builder.toString()
                }
            }
            // The subtitle comes only from the style or its placeholder, never from the agents.
            toolbar.setTitle(title)
            toolbar.setSubtitle(subtitle)
            if (!logoHidden) {
                val imageEngine = ImageEngineProvider.get(context)
                val request = ImageRequestBuilder(toolbar.getContext())
                // With no active agent, the style's logo drawable is loaded circle-cropped into
                // the toolbar logo. With exactly one, that agent's photo is loaded, using the
                // empty-avatar drawable as the placeholder. With several, the logo is cleared.
                if (activeAgents.isEmpty()) {
                    request.data = drawable
                    request.size(Dimensions.dpToPx(40))
                    request.transformations(CircleCropTransform())
                    request.target = ToolbarLogoTarget(toolbar)
                    request.resolvedLifecycle = null
                    request.resolvedSizeResolver = null
                    request.resolvedScale = null
                } else if (activeAgents.size == 1) {
                    request.data = (activeAgents[0] as Agent).photo()
                    request.placeholderRes = R.drawable.jivo_sdk_vic_avatar_empty
                    request.errorRes = if (AgentAvatarRules.useAlternateAvatar(activeAgents[0] as Agent)) 2131231264 else R.drawable.jivo_sdk_vic_avatar_empty
                    request.size(Dimensions.dpToPx(40))
                    request.transformations(CircleCropTransform())
                    request.target = AvatarTarget(toolbar, toolbar, 4, toolbar)
                    request.resolvedLifecycle = null
                    request.resolvedSizeResolver = null
                    request.resolvedScale = null
                } else if (activeAgents.size > 1) {
                    toolbar.setLogo(null as Drawable?)
                }
                imageEngine.enqueue(request.build())
            } else {
                // A hidden logo also clears any logo set on an earlier pass.
                toolbar.setLogo(null as Drawable?)
            }
        }
    }
}
