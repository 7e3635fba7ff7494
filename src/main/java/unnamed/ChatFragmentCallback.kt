/*
 * Forwards a callback result to the chat fragment according to the type fixed at construction.
 */
package unnamed

import android.net.Uri

import com.fensanix.sdk.ui.chat.JivoChatFragment

public class ChatFragmentCallback(private val fragment: JivoChatFragment, private val type: Int) :
    ResultCallback {

    override fun onResult(result: Any?) {
        when (type) {
            1 -> result?.let { fragment.d0(it as Uri) }
            // Type 2 expects a non-null Boolean result, and the cast fails on null or any other
            // value.
            2 -> if (result as Boolean) fragment.e0()
            else -> result?.let { fragment.d0(it as Uri) }
        }
    }

}
