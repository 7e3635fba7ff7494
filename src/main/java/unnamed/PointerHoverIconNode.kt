/*
 * Tracks pointer hover during the Main pass and sets the hovering view's pointer icon from it. On
 * enter it marks itself hovered and applies its own icon unless a descendant visit vetoes that. On
 * exit or cancel it clears the flag and hands the icon to an ancestor found by a visitor,
 * otherwise setting the fallback icon. Icons go to the view read from the PointerIconKey modifier
 * local, and only on API 24 and up. The visitors share results back through Ref holders.
 */
package unnamed

import android.os.Build
import kotlin.jvm.internal.Ref

/**
 * Modifier node that tracks pointer hover events and updates the pointer icon accordingly.
 */
class PointerHoverIconNode : ModifierNodeBase2(), PointerInputModifier, FocusAware,
    FocusAwareNode {
    /**
     * Set true on enter, false on exit or cancel.
     */
    @JvmField
    var isHovered = false
    /**
     * When true, descendant traversal is skipped and this node applies its icon directly.
     */
    @JvmField
    var isIconOverridden = false

    /**
     * Fixed at false for every instance.
     */
    override val isHoverIconEnabled: Boolean
        get() = false

    override val debugName: Any?
        get() = "androidx.compose.ui.input.pointer.PointerHoverIcon"

    override fun onAttach() {
    }

    override fun onRemeasure() {
    }

    override fun onDetach() {
    }

    override fun onCancelPointerInput() {
        // Cancellation is handled the same as the pointer leaving.
        isHovered = false
        updatePointerIcon()
    }

    override fun onPointerEvent(
        event: DrawContext,
        pass: DrawParams,
        bounds: Long
    ) {
        // Events from every other pass are ignored.
        if (pass == DrawParams.Main) {
            // 4: pointer entered, 5: pointer left
            if (isEventType(event.eventType, 4)) {
                isHovered = true
                this.updateIconFromDescendants()
            } else if (isEventType(event.eventType, 5)) {
                isHovered = false
                this.updatePointerIcon()
            }
        }

    }

    override fun onPointerReset() {
    }

    /** Sets the hover icon on the hosting view (API 24 and up). */
    fun applyPointerIcon() {
        val newIcon = HoverPointerIcons.hovered

        val ancestorRef = Ref.ObjectRef<PointerHoverIconNode?>()
        this.traverseAncestors(AncestorIconVisitor(ancestorRef))
        val ancestor = ancestorRef.element

        (((this.readModifierLocal(
            PointerIconKey.provider
        ) as ViewHost?))?.let {
            // Below API 24 no icon is set at all.
            if (Build.VERSION.SDK_INT >= 24) {
                ViewPointerIconApi.setPointerIcon(
                    it.view,
                    newIcon
                )
            }
        })
    }

    /** Lets a found ancestor apply its icon, or falls back to the default icon. */
    fun updatePointerIcon() {
        val ancestorRef = Ref.ObjectRef<PointerHoverIconNode?>()
        // The visitor writes a matching ancestor into ancestorRef, or leaves it null.
        this.traverseAncestors(HoveredAncestorVisitor(ancestorRef))
        val ancestor = ancestorRef.element
        if (ancestor != null) {
            ancestor.applyPointerIcon()
        } else {
            (((this.readModifierLocal(
                PointerIconKey.provider
            ) as ViewHost?))?.let {
                val newIcon = DefaultPointerIcons.fallback
                if (Build.VERSION.SDK_INT >= 24) {
                    ViewPointerIconApi.setPointerIcon(
                        it.view,
                        newIcon
                    )
                }
            })
        }
    }

    /** Applies this node's icon unless the descendant visit clears the flag. */
    fun updateIconFromDescendants() {
        val popAfterTraversal = Ref.BooleanRef()
        // Starts true, so with no veto from the visit the icon is applied.
        popAfterTraversal.element = true

        if (isIconOverridden.not()) {
            // The visitor may set the flag false to stop this node applying its icon.
            this.traverseDescendants(HoveredDescendantVisitor(popAfterTraversal))
        }
        if (popAfterTraversal.element) {
            applyPointerIcon()
        }
    }
}
