/*
 * Reacts to observed changes with one of three handlers chosen by kind. Kind 0 renders a chat
 * message into its binding, splitting the text on the separator into a title and answer buttons;
 * kinds 1 and 2 pass the change to lifecycle listeners.
 */
package unnamed

import com.google.android.material.chip.Chip

class ObserverDispatcher(val kind: Int, val first: Any?, val second: Any?) : ChangeObserver {
    override fun onChanged(p1: Any?) {
        when (kind) {
            0 -> {
                val data = p1 as MessageUpdate
                val presenter = first as MessagePresenter
                val originString = data.message.text()
                // "\u2980" separates the message title from its button labels
                val hasButtons = originString.contains("\u2980")
                val binding = second as MessageItemBinding
                val tiTle = binding.messageText
                if (hasButtons) {
                    val parts = originString.split("\u2980")
                    presenter.textFormatter.applyTo(tiTle, parts.first())
                    val buttons = binding.buttons
                    if (data.showButtons) {
                        // Existing chips are removed before rebuilding, so repeated updates do not
                        // stack duplicates; visibility 0 is VISIBLE.
                        buttons.removeAllViewsInLayout()
                        buttons.setVisibility(0)
                        if (buttons.childCount == 0) {
                            parts.forEachIndexed { chipCount, chipTitle ->
                                if (chipCount > 0) {
                                    val chip = Chip(buttons.context, null)
                                    chip.text = chipTitle
                                    // The chip id is its index in parts, so 0 is never used, since
                                    // that index is the title.
                                    chip.id = chipCount
                                    buttons.addView(chip)
                                }
                            }
                            buttons.setOnCheckedStateChangeListener(BottomSheetContentLambda(1, presenter, parts))
                        }
                    } else {
                        buttons.setVisibility(8)
                    }
                } else if (data.messageId().toLong() < 0L) {
                    presenter.textFormatter.applyTo(tiTle, originString)
                } else {
                    tiTle.text = originString
                }
            }
            1 -> ScopeLifecycleListener.handleChange(
                first as ScopeLifecycleListener,
                second as androidx.lifecycle.c,
                p1 as LifecycleChange
            )
            else -> ObserverLifecycleBridge.handleChange(
                first as ObserverLifecycleBridge,
                second as androidx.lifecycle.c,
                p1 as LifecycleChange
            )
        }
    }
}
