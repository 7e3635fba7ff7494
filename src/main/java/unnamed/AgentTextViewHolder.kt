/*
 * Drives one agent text row of the chat list. Construction binds the row layout to the view model
 * and lifecycle owner, and adds a long-click listener and a messages observer. Each bind forwards
 * agent entries to the view model.
 */
package unnamed

import android.view.View

class AgentTextViewHolder(
    itemView: View,
    lifecycleOwner: vx0,
    @JvmField val viewModel: ChatViewModel2,
    jivoChatViewModel: MessageSender,
    @JvmField val markwon: Ld1
) : MessageViewHolder(itemView, viewModel) {

    init {
        val dataBinding = DgItemAgentTextBinding.bind(itemView)
        dataBinding.setViewModel(viewModel)
        dataBinding.setLifecycleOwner(lifecycleOwner)
        viewModel.messageSender = jivoChatViewModel
        itemView.setOnLongClickListener(AgentTextLongClickListener(this, 0))
        viewModel.messages.h(lifecycleOwner, AgentTextObserver(0, this, dataBinding))
    }

    override fun bind(item: AdapterItem) {
        super.bind(item)
        // A null value, or an entry of any other type, only goes through the base bind.
        val entry = item.getValue() as ChatEntry?
        if (entry is AgentMessageEntry) {
            viewModel.showEntry(entry)
        }
    }
}
