/*
 * Pushes an editor state change into the view bridge and reports it to the input method.
 * updateState acts only while this updater is the holder's current session. It stores the new
 * state, copies it into each live pending session and clears the cached cursor data under its
 * lock. It then sends one kind of report: a selection update, an input restart, or per-session
 * extracted-text and selection updates.
 */
package unnamed

class TextInputUpdater(
    val holder: InputSessionHolder,
    val viewBridge: ViewFrameScheduler
) {
    fun updateState(oldValue: StateUpdate?, newValue: StateUpdate) {
        if (holder.currentSession.get() != this) return

        val editing = viewBridge

        // textChanged is true when the selection range or the composition differs from the stored
        // state. It must be computed before the next line overwrites that state.
        val textChanged = !KeyCompare.equalRanges(editing._textState.selection, newValue.selection) ||
            editing._textState.composition != newValue.composition
        editing._textState = newValue

        for (i in editing.pendingItems.indices) {
            // Entries whose get() returns null are skipped here and in the loop below.
            val session = editing.pendingItems[i].get() ?: continue
            session.state = newValue
        }

        // Drop the cached cursor data so it is rebuilt for the new state
        val cursorInfo = editing.accessibilityHelper
        synchronized(cursorInfo.lock) {
            cursorInfo.textValue = null
            cursorInfo.layoutResult = null
            cursorInfo.offsetMapping = null
            cursorInfo.transform = DefaultCallbacks.noTransform
            cursorInfo.innerBounds = null
            cursorInfo.outerBounds = null
        }

        when {
            // For an equal value, the input method gets only a selection update, and only when
            // selection or composition moved. A null composition is reported as -1, -1.
            oldValue == newValue -> {
                if (textChanged) {
                    with(editing.viewBridge) {
                        imeManager.value.updateSelection(
                            view, KeyCompare.min(newValue.selection), KeyCompare.max(newValue.selection),
                            editing._textState.composition?.let { KeyCompare.min(it.packed) } ?: -1,
                            editing._textState.composition?.let { KeyCompare.max(it.packed) } ?: -1
                        )
                    }
                }
            }
            // Restarts input when the text differs, or when the selection is unchanged but the
            // composition differs; for example, text "ab" becoming "abc" restarts. A null oldValue
            // never matches here.
            oldValue != null && (oldValue.content.text != newValue.content.text ||
                    KeyCompare.equalRanges(oldValue.selection, newValue.selection) &&
                    oldValue.composition != newValue.composition) -> {
                with(editing.viewBridge) {
                    imeManager.value.restartInput(view)
                }
            }
            else -> {
                // Remaining cases, including a first call with null oldValue: each live, active
                // session gets the state, extracted text if it requested it, and the selection and
                // composition ranges.
                for (i in editing.pendingItems.indices) {
                    val session = editing.pendingItems[i].get() ?: continue
                    val textFv = editing._textState
                    val bridge = editing.viewBridge
                    if (session.active) {
                        session.state = textFv
                        if (session.extractedRequested) {
                            bridge.imeManager.value.updateExtractedText(
                                bridge.view, session.token, UiHelpers.toExtractedText(textFv)
                            )
                        }
                        bridge.imeManager.value.updateSelection(
                            bridge.view, KeyCompare.min(textFv.selection), KeyCompare.max(textFv.selection),
                            textFv.composition?.let { KeyCompare.min(it.packed) } ?: -1,
                            textFv.composition?.let { KeyCompare.max(it.packed) } ?: -1
                        )
                    }
                }
            }
        }
    }
}
