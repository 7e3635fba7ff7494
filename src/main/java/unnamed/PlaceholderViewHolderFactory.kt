/*
 * Creates view holders for placeholder rows by variant. 0 gives a SimpleViewHolder. 1 gives a
 * MessageViewHolder whose offline text comes from MessageResources.current, falling back to a
 * default string. Any other value does the same for the welcome text.
 */
package unnamed

import android.view.View
import android.widget.TextView
import com.calmeria.tool.R

class PlaceholderViewHolderFactory(
    layoutId: Int,
    viewType: Int,
    val variant: Int,
) : ViewHolderFactory(
    layoutId,
    viewType
) {

    override fun createViewHolder(view: View): BaseViewHolder {
        return when (variant) {
            0 -> SimpleViewHolder(view)
            1 -> MessageViewHolder(view).apply {
                view.findViewById<TextView>(R.id.offline).text =
                    context().getString(MessageResources.current.offlineMessageRes ?: R.string.offline_message_placeholder)
            }
            else -> MessageViewHolder(view).apply {
                view.findViewById<TextView>(R.id.welcome).text =
                    context().getString(MessageResources.current.welcomeMessageRes ?: R.string.welcome_message_placeholder)
            }
        }
    }
}
