package unnamed

/**
 * A command which sets the state of the text being composed and the cursor position
 * after the composition region.
 *
 * @property text the text that will replace the previous composition region.
 * @property newCursorPosition the cursor position after replaced text. When it's larger than 0,
 * it represents index of character in front of cursor + newCursorPosition - 1. Otherwise it
 * represents index of character after cursor + newCursorPosition.
 */
class SetComposingTextCommand : EditCommand {

    @JvmField
    val text: AnnotatedText

    @JvmField
    val newCursorPosition: Int

    constructor(text: String?, newCursorPosition: Int) {
        this.text = AnnotatedText(6, text, null)
        this.newCursorPosition = newCursorPosition
    }

    override fun applyTo(buffer: EditingBuffer) {
        // A value of -1 means there is no composition region, so the current selection is replaced
        // instead.
        val compStart = buffer.compositionStart
        var cursor = -1
        val hasComposition = compStart != -1
        val text = this.text
        if (hasComposition) {
            buffer.replace(compStart, buffer.compositionEnd, text.text)
            val value = text.text
            // Empty text sets no new composition region.
            if (value.length > 0) {
                buffer.setComposition(compStart, value.length + compStart)
            }
        } else {
            val selStart = buffer.selectionStart
            buffer.replace(selStart, buffer.selectionEnd, text.text)
            val value = text.text
            if (value.length > 0) {
                buffer.setComposition(selStart, value.length + selStart)
            }
        }
        val selectionStart = buffer.selectionStart
        val selectionEnd = buffer.selectionEnd
        // The cursor stays -1 when the selection is not collapsed after the replace.
        if (selectionStart == selectionEnd) {
            cursor = selectionEnd
        }
        val offset = this.newCursorPosition
        // For example, with the cursor at 5 and offset 2 the target is 6; with offset 0 and text
        // "abc" the target is 2, the start of the inserted text.
        val target = if (offset > 0) cursor + offset - 1 else cursor + offset - text.text.length
        // Clamped to the buffer, so large or negative offsets pin the cursor to either end.
        val newCursor = target.coerceIn(0, (buffer.gapBuffer as TextStorage).length())
        buffer.setSelection(newCursor, newCursor)
    }

    /**
     * Equality uses only the plain text string and the cursor offset.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is SetComposingTextCommand) {
            return false
        } else if (this.text.text != other.text.text) {
            return false
        }
        return this.newCursorPosition == other.newCursorPosition
    }

    override fun hashCode(): Int {
        return text.text.hashCode() * 31 + newCursorPosition
    }

    override fun toString(): String {
        return "SetComposingTextCommand(text='" + text.text + "', newCursorPosition=" + newCursorPosition + ')'
    }
}
