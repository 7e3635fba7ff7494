/*
 * Builds view holders for agent text chat items on the dg_item_agent_text layout, handing each one
 * the shared lifecycle owner and message sender plus a view model and markdown renderer fetched
 * from the providers on every call.
 */
package unnamed

import android.view.View

import com.calmeria.tool.R

class AgentTextDelegate(
    val lifecycleOwner: ScreenLifecycleOwner,
    val viewModelProvider: AgentViewModelProvider,
    val jivoChatViewModel: MessageSender,
    val markwonProvider: MarkdownProvider
) : ChatItemDelegate(8, R.layout.dg_item_agent_text) {
    override fun createViewHolder(itemView: View): ChatItemViewHolder {
        val viewModel = viewModelProvider.get()
        val markwon = markwonProvider.get()
        return AgentTextViewHolder(
            itemView,
            lifecycleOwner,
            viewModel,
            jivoChatViewModel,
            markwon
        )
    }
}
