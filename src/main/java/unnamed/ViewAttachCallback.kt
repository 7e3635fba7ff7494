/*
 * Callback that, for kind 0, attaches a holder view to an AndroidComposeView and, for any other
 * kind, applies layout to the holder and its layout node. Attaching records the holder and layout
 * node in both lookup maps of the views handler, adds the holder to the handler, and gives it an
 * accessibility delegate. It then makes sure the wrapped view is a child of the holder. The
 * file-level suppression allows access to Compose internals.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.view.View
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.AndroidComposeView

internal class ViewAttachCallback(
    private val holderView: ComposeViewHolder,
    private val layoutNode: LayoutNode,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                // If the argument is not an AndroidComposeView, registration is skipped, but the
                // wrapped view is still added to the holder.
                val view = (arg as? AndroidComposeView)
                if (view != null) {
                    view.androidViewsHandler.holderToLayoutNode[holderView] = layoutNode
                    view.androidViewsHandler.addView(holderView)
                    view.androidViewsHandler.layoutNodeToHolder[layoutNode] = holderView
                    holderView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                    ViewAccessibility.setAccessibilityDelegate(
                        holderView,
                        HolderAccessibilityDelegate(view, layoutNode, view)
                    )
                }
                // Skips the add when the view is already a child, since adding a view that already
                // has a parent throws.
                if (this.holderView.view.parent != this.holderView) {
                    this.holderView.addView(this.holderView.view)
                }
            }
            1 -> {
                applyLayout(holderView, layoutNode)
            }
            else -> {
                applyLayout(holderView, layoutNode)
            }
        }
    }

}
