/*
 * Function object that inflates the chat container binding from a LayoutInflater, an optional
 * parent and an attach flag, and shares one instance through its companion.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

class JivoChatContainerInflater : (LayoutInflater, ViewGroup?, Boolean) -> JivoChatContainerBinding {

    override fun invoke(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attachToParent: Boolean,
    ): JivoChatContainerBinding {
        return JivoChatContainerBinding.inflate(layoutInflater, viewGroup, attachToParent)
    }

    companion object {
        @JvmField
        val instance = JivoChatContainerInflater()
    }
}
