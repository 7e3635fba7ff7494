/*
 * Runs one text-editing key command against a KeyContext, chosen by mapping operationId through
 * StringUtils.operationIndex. Most branches move or set the selection, clear the composing range
 * or select all, and later ones repeat earlier moves followed by notifyChange. Other branches go
 * to the KeyInputProcessor: they toggle its controller, submit collected or character events,
 * report config changes and walk its undo/redo history. Only the tab branch writes the shared
 * consumed flag, and indices with no branch do nothing.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class KeyAction(
    val operationId: Int,
    val state: KeyInputProcessor,
    val consumed: Ref.BooleanRef,
) : Lambda<Unit>(1), Function1<KeyContext, Unit> {
    override fun invoke(context: KeyContext) {
        // Set only by the undo and redo branches, and passed to onStateChanged when they find a
        // state to restore.
        var restored: StateUpdate? = null
        val processor = state

        // Branches 28 to 41 repeat an earlier command and then call notifyChange: 28–31 match
        // 10–13, 32 matches 14, 33 matches 15, and 34–41 match 3, 2, 4, 5, 6, 7, 8 and 9 in that
        // order.
        when (StringUtils.operationIndex(operationId)) {
            0 -> {
                // The composing range is cleared first, even when the text is empty and nothing
                // else happens.
                context.composingRange.value = null
                if (context.text.value.length > 0) {
                    // A collapsed selection (a bare cursor) is passed to a separate handler, while
                    // an expanded one collapses to one of its ends without moving further.
                    if (KeyCompare.collapsed(context.selection)) {
                        DispatchLambda4.instance22.invoke(context)
                    } else {
                        // In right-to-left text the larger offset is used, otherwise the smaller,
                        // so a selection 3..8 ends as a cursor at 8 in RTL and at 3 in LTR.
                        if (context.isRtl()) {
                            val cursor = KeyCompare.max(context.selection)
                            context.setSelection(cursor, cursor)
                        } else {
                            val cursor = KeyCompare.min(context.selection)
                            context.setSelection(cursor, cursor)
                        }
                    }
                }
            }

            1 -> {
                context.composingRange.value = null
                if (context.text.value.length > 0) {
                    if (KeyCompare.collapsed(context.selection)) {
                        DispatchLambda4.instance23.invoke(context)
                    } else {
                        // This mirrors the branch above: RTL collapses to the smaller offset and
                        // LTR to the larger, so 3..8 becomes 8 in LTR.
                        if (context.isRtl()) {
                            val cursor = KeyCompare.min(context.selection)
                            context.setSelection(cursor, cursor)
                        } else {
                            val cursor = KeyCompare.max(context.selection)
                            context.setSelection(cursor, cursor)
                        }
                    }
                }
            }

            2 -> context.moveLeft()
            3 -> context.moveRight()
            4 -> context.moveUp()
            5 -> context.moveDown()
            6 -> context.moveLineStart()
            7 -> context.moveLineEnd()
            8 -> context.moveDocumentStart()
            9 -> context.moveDocumentEnd()
            // Moves the cursor one line back using the text layout; nothing happens when the text
            // is empty or no layout is available yet.
            10 -> {
                if (context.text.value.length > 0) {
                    val layout = context.layout
                    if (layout != null) {
                        val offset = context.lineOffset(layout, -1)
                        context.setSelection(offset, offset)
                    }
                }
            }

            11 -> {
                if (context.text.value.length > 0) {
                    val layout = context.layout
                    if (layout != null) {
                        val offset = context.lineOffset(layout, 1)
                        context.setSelection(offset, offset)
                    }
                }
            }

            // Works like 10 and 11, but the offsets come from the listener with -1 or 1, and the
            // branch is skipped when no listener is set.
            12 -> {
                if (context.text.value.length > 0) {
                    val listener = context.listener
                    if (listener != null) {
                        val offset = context.offsetFor(listener, -1)
                        context.setSelection(offset, offset)
                    }
                }
            }

            13 -> {
                if (context.text.value.length > 0) {
                    val listener = context.listener
                    if (listener != null) {
                        val offset = context.offsetFor(listener, 1)
                        context.setSelection(offset, offset)
                    }
                }
            }

            14 -> {
                context.composingRange.value = null
                if (context.text.value.length > 0) {
                    context.setSelection(0, 0)
                }
            }

            15 -> context.selectAll()
            // Branches 16 to 18 touch only the processor's controller and never the context.
            16 -> processor.controller.setActive(false)
            17 -> processor.controller.close()
            18 -> processor.controller.open()
            // Branches 19 to 24 each collect matches with a different handler and submit them to
            // the processor only when a list comes back.
            19 -> {
                val list = context.collectMatches(DispatchLambda4.instance24)
                if (list != null) {
                    processor.submit(list)
                }
            }

            20 -> {
                val list = context.collectMatches(DispatchLambda4.instance25)
                if (list != null) {
                    processor.submit(list)
                }
            }

            21 -> {
                val list = context.collectMatches(DispatchLambda4.instance26)
                if (list != null) {
                    processor.submit(list)
                }
            }

            22 -> {
                val list = context.collectMatches(DispatchLambda4.instance27)
                if (list != null) {
                    processor.submit(list)
                }
            }

            23 -> {
                val list = context.collectMatches(DispatchLambda4.instance28)
                if (list != null) {
                    processor.submit(list)
                }
            }

            24 -> {
                val list = context.collectMatches(DispatchLambda4.instance29)
                if (list != null) {
                    processor.submit(list)
                }
            }

            // Selects from 0 to the full length, so text of length 12 gives the selection 0..12.
            25 -> {
                context.composingRange.value = null
                val text = context.text
                if (text.value.length > 0) {
                    context.setSelection(0, text.value.length)
                }
            }

            26 -> {
                context.prepareEdit()
                context.notifyChange()
            }

            27 -> {
                context.prepareSelection()
                context.notifyChange()
            }

            28 -> {
                if (context.text.value.length > 0) {
                    val layout = context.layout
                    if (layout != null) {
                        val offset = context.lineOffset(layout, -1)
                        context.setSelection(offset, offset)
                    }
                }
                context.notifyChange()
            }

            29 -> {
                if (context.text.value.length > 0) {
                    val layout = context.layout
                    if (layout != null) {
                        val offset = context.lineOffset(layout, 1)
                        context.setSelection(offset, offset)
                    }
                }
                context.notifyChange()
            }

            30 -> {
                if (context.text.value.length > 0) {
                    val listener = context.listener
                    if (listener != null) {
                        val offset = context.offsetFor(listener, -1)
                        context.setSelection(offset, offset)
                    }
                }
                context.notifyChange()
            }

            31 -> {
                if (context.text.value.length > 0) {
                    val listener = context.listener
                    if (listener != null) {
                        val offset = context.offsetFor(listener, 1)
                        context.setSelection(offset, offset)
                    }
                }
                context.notifyChange()
            }

            32 -> {
                context.composingRange.value = null
                if (context.text.value.length > 0) {
                    context.setSelection(0, 0)
                }
                context.notifyChange()
            }

            33 -> {
                context.selectAll()
                context.notifyChange()
            }

            34 -> {
                context.moveRight()
                context.notifyChange()
            }

            35 -> {
                context.moveLeft()
                context.notifyChange()
            }

            36 -> {
                context.moveUp()
                context.notifyChange()
            }

            37 -> {
                context.moveDown()
                context.notifyChange()
            }

            38 -> {
                context.moveLineStart()
                context.notifyChange()
            }

            39 -> {
                context.moveLineEnd()
                context.notifyChange()
            }

            40 -> {
                context.moveDocumentStart()
                context.notifyChange()
            }

            41 -> {
                context.moveDocumentEnd()
                context.notifyChange()
            }

            // Collapses the selection onto its end offset: a packed value of 0x0000000300000007
            // keeps its low 7, giving a cursor at 7.
            42 -> {
                context.composingRange.value = null
                if (context.text.value.length > 0) {
                    val selection = context.selection
                    val marker = KeyCompare.rangeMarker
                    // The lower 32 bits of the packed selection hold the end offset.
                    val end = (selection and 0xffffffffL).toInt()
                    context.setSelection(end, end)
                }
            }

            // With the processor not enabled, a single newline character event is submitted; when
            // it is enabled, the owner's onChange callback receives a snapshot of lastValue
            // instead.
            43 -> {
                if (!processor.enabled) {
                    processor.submit(Clock2.listOf(CharEvent("\n", 1)))
                } else {
                    processor.owner.onChange.invoke(ConfigSnapshot(processor.lastValue))
                }
            }

            // With the processor not enabled, a tab character event is submitted; otherwise the
            // consumed flag is cleared, and the change is visible through the Ref to whoever
            // created this action.
            44 -> {
                if (!processor.enabled) {
                    processor.submit(Clock2.listOf(CharEvent("\t", 1)))
                } else {
                    consumed.element = false
                }
            }

            // Records the current editor text and selection in the history, then moves the head
            // back one node if the head links to an earlier one.
            45 -> {
                val history = processor.timer
                if (history != null) {
                    val selection = context.selection
                    val text = context.text
                    history.push(StateUpdate.copyOf(context.editor, text, selection, 4))
                }
                val undoHistory = processor.timer
                if (undoHistory != null) {
                    val head = undoHistory.head
                    if (head != null) {
                        // Nothing changes unless the head has an earlier node; a single-entry
                        // chain leaves head, tail and size as they are and restores nothing.
                        val previous = head.itemHeight as HistoryNode?
                        if (previous != null) {
                            undoHistory.head = previous
                            // size tracks the total text length on the head chain, so with size 40
                            // and a head text of 6 characters it drops to 34.
                            undoHistory.size -= (head.state as StateUpdate).text.value.length
                            val current = head.state as StateUpdate
                            val tail = undoHistory.tail
                            // The state being left is pushed onto the tail chain so that branch 46
                            // can bring it back.
                            undoHistory.tail = HistoryNode(28, tail, current, false)
                            restored = previous.state as StateUpdate
                        }
                    }
                    if (restored != null) {
                        // The processor is told of the restored state only after head, tail and
                        // size are updated.
                        processor.onStateChanged(restored)
                    }
                }
            }

            // Moves the newest tail node back onto the head chain and adds its text length to
            // size, the inverse of 45; an empty tail does nothing.
            46 -> {
                val history = processor.timer
                if (history != null) {
                    val tail = history.tail
                    if (tail != null) {
                        history.tail = tail.itemHeight as HistoryNode?
                        val redone = tail.state as StateUpdate
                        val head = history.head
                        history.head = HistoryNode(28, head, redone, false)
                        val size = history.size
                        // With size 34 and a redone text of 6 characters, size returns to 40.
                        history.size = redone.text.value.length + size
                        restored = tail.state as StateUpdate
                    }
                    if (restored != null) {
                        processor.onStateChanged(restored)
                    }
                }
            }
        }
    }
}
