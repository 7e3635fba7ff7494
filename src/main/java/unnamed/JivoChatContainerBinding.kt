/*
 * Inflates jivo_chat_container and exposes its root as both root and jivoChatContainer.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentContainerView

/** The view binding of jivo_chat_container: the container that the support chat's fragment goes in. */
class JivoChatContainerBinding(val root: FragmentContainerView) {
    val jivoChatContainer: FragmentContainerView get() = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): JivoChatContainerBinding {
            // Inflating with the parent but without attaching gives the root the parent's layout
            // params; the cast fails if the layout's root is not a FragmentContainerView.
            val root = inflater.inflate(R.layout.jivo_chat_container, parent, false) as FragmentContainerView
            if (attachToParent) parent?.addView(root)
            return JivoChatContainerBinding(root)
        }
    }
}
