/*
 * View holder for client text rows. Construction binds the row layout to the shared view model and
 * lifecycle owner and installs a long-click listener.
 */
package unnamed

import android.view.View

class ClientTextViewHolder(
    itemView: View,
    lifecycleOwner: ViewLifecycleOwner,
    val viewModel: AgentViewModel) :
    MessageViewHolder(itemView, viewModel)
{
    init {
        val binding: DgItemClientTextBinding = DgItemClientTextBinding.bind(itemView)
        binding.setViewModel(viewModel)
        binding.setLifecycleOwner(lifecycleOwner)
        itemView.setOnLongClickListener(HolderLongClickListener(this, 1))
    }

    override fun bind(item: MessageItem) {
        super.bind(item)
        val messageData = item.content() as ChatMessage
        // Only ClientTextMessage content reaches handleMessage; any other ChatMessage gets just
        // the base bind, and non-ChatMessage content throws at the cast.
        if (messageData is ClientTextMessage) {
            viewModel.handleMessage(messageData)
        }
    }
}
