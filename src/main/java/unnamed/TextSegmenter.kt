/*
 * Finds the character, word or line segment before or after a text offset, chosen by mode.
 * Character and word modes query a BreakIterator and other modes a TextLayoutResult, both read
 * from delegate. rootChanged must set the text first, and delegate must already hold the object
 * the mode needs. Each query returns a start/end pair built by storePair, or null.
 */
package unnamed

import java.text.BreakIterator

class TextSegmenter(val mode: Int) : TaggedHolder(1) {
    @JvmField
    var delegate: Any? = null

    /**
     * Both getters read delegate, so only the one matching mode works; a null delegate throws as
     * below.
     */
    private val impl: BreakIterator
        get() = delegate as BreakIterator?
            ?: throw UninitializedPropertyAccessException("lateinit property impl has not been initialized")

    private val layoutResult: TextLayoutResult
        get() = delegate as TextLayoutResult?
            ?: throw UninitializedPropertyAccessException("lateinit property layoutResult has not been initialized")

    /**
     * Call this before any query. Only character and word modes pass the text to the iterator;
     * line mode relies on the layout held in delegate.
     */
    fun rootChanged(text: String) {
        when (mode) {
            MODE_CHARACTER -> {
                this.text = text
                impl.setText(text)
            }
            else -> {
                this.text = text
                if (mode == MODE_WORD) impl.setText(text)
            }
        }
    }

    /**
     * Finds the segment that ends at or before offset; empty text or a non-positive offset gives
     * null.
     */
    override fun getIndices(offset: Int): IntArray? {
        return when (mode) {
            MODE_CHARACTER -> {
                val text = getText()
                if (text.isEmpty() || offset <= 0) {
                    null
                } else {
                    // Offsets past the end are clamped to the length. Example: text "ab" with
                    // offset 5 gives pos 2, a boundary, so the pair is (1, 2).
                    var pos = if (offset > text.length) text.length else offset
                    while (true) {
                        if (impl.isBoundary(pos)) {
                            val preceding = impl.preceding(pos)
                            if (preceding == BreakIterator.DONE) {
                                return null
                            } else {
                                return storePair(preceding, pos)
                            }
                        } else {
                            pos = impl.preceding(pos)
                        }
                        if (pos == BreakIterator.DONE) {
                            break
                        }
                    }
                    null
                }
            }
            MODE_WORD -> {
                val text = getText()
                if (text.isEmpty() || offset <= 0) {
                    null
                } else {
                    var pos = if (offset > text.length) text.length else offset
                    while (true) {
                        // Stops at a position that follows a word char or ends a word. Example: in
                        // "hi there" with boundaries 0, 2, 3 and 8, offset 3 fails, steps back to
                        // 2 and yields (0, 2), while offset 8 yields (3, 8).
                        if (pos <= 0 || isWordChar(pos - 1) || isWordEnd(pos)) {
                            val preceding = impl.preceding(pos)

                            // Accepts the segment only if the preceding boundary starts a word: a
                            // letter or digit there, with none just before it.
                            return if (preceding == BreakIterator.DONE ||
                                !isWordChar(preceding) ||
                                (preceding > 0 && isWordChar(preceding - 1))) {
                                null
                            } else {
                                storePair(preceding, pos)
                            }
                        }

                        pos = impl.preceding(pos)

                        if (pos == BreakIterator.DONE) {
                            break
                        }
                    }
                    null
                }
            }
            else -> {
                val text = getText()
                if (text.isEmpty() || offset <= 0) {
                    null
                } else {
                    val layout = layoutResult
                    var pos = if (offset > getText().length) layout.getLineForOffset(getText().length) else layout.getLineForOffset(offset)

                    // Search the previous boundary
                    if (offset <= getText().length && toBoundaryOffset(pos, ResolvedTextDirection.Ltr) + 1 != offset) {
                        --pos
                    }

                    if (pos < 0) {
                        null
                    } else {
                        storePair(toBoundaryOffset(pos, ResolvedTextDirection.Rtl), toBoundaryOffset(pos, ResolvedTextDirection.Ltr) + 1)
                    }
                }
            }
        }
    }

    /**
     * Finds the segment that starts at or after offset; empty text or an offset at or past the
     * length gives null.
     */
    override fun getIntArray(offset: Int): IntArray? {
        return when(mode) {
            MODE_CHARACTER -> {
                if (getText().isEmpty() || offset >= getText().length) {
                    null
                } else {
                    // Negative offsets start at 0; for example, text "ab" with offset -3 gives (0,
                    // 1).
                    var pos = if (offset < 0) 0 else offset
                    while (true) {
                        if (impl.isBoundary(pos)) {
                            val following = impl.following(pos)
                            if (following == BreakIterator.DONE) {
                                return null
                            } else {
                                return storePair(pos, following)
                            }
                        } else {
                            pos = impl.following(pos)
                        }
                        if (pos == BreakIterator.DONE) {
                            break
                        }
                    }
                    null
                }
            }
            MODE_WORD -> {
                if (getText().isEmpty() || offset >= getText().length) {
                    null
                } else {
                    var pos = if (offset < 0) 0 else offset
                    while (true) {
                        // Passes whenever the char at pos is a letter or digit, so an offset
                        // inside a word yields the rest of that word. Example: in "hi there",
                        // offset 2 is a space, so it steps to 3 and yields (3, 8).
                        if (isWordChar(pos) ||
                            isWordChar(pos) && (pos == 0 || !isWordChar(pos - 1))) {
                            val following = impl.following(pos)
                            return if (following == BreakIterator.DONE || !isWordEnd(following)) {
                                null
                            } else {
                                storePair(pos, following)
                            }
                        }
                        pos = impl.following(pos)
                        if (pos == BreakIterator.DONE) {
                            break
                        }
                    }
                    null
                }
            }
            else -> {
                if (getText().isEmpty() || offset >= getText().length) {
                    null
                } else {
                    val layout = layoutResult
                    var pos = if (offset < 0) layout.getLineForOffset(0) else layout.getLineForOffset(offset)

                    // Move on to the next line unless the offset starts this one
                    if (offset >= 0 && toBoundaryOffset(pos, ResolvedTextDirection.Rtl) != offset) {
                        ++pos
                    }

                    if (pos < layoutResult.multiParagraph.lineCount) {
                        storePair(toBoundaryOffset(pos, ResolvedTextDirection.Rtl), toBoundaryOffset(pos,
                            ResolvedTextDirection.Ltr) + 1)
                    } else {
                        null
                    }
                }
            }
        }
    }

    fun toBoundaryOffset(pos: Int, direction: ResolvedTextDirection): Int {
        // level is the line's start offset and is used only to read that line's paragraph
        // direction.
        val level = layoutResult.getLineStart(pos)
        // Line start when the requested direction differs from the paragraph direction, otherwise the last index of the line.
        return if (direction != layoutResult.getParagraphDirection(level)) {
            layoutResult.getLineStart(pos)
        } else {
            layoutResult.getLineEnd(pos, false) - 1
        }
    }

    fun isWordChar(offset: Int): Boolean {
        // Out-of-range offsets give false. codePointAt at a low surrogate returns that surrogate,
        // which is not a letter or digit.
        return offset >= 0 && offset < getText().length && Character.isLetterOrDigit(getText().codePointAt(offset))
    }

    fun isWordEnd(offset: Int): Boolean {
        // Example: in "hi there", offsets 2 and 8 are word ends, while 1 and 3 are not.
        return offset > 0 && isWordChar(offset - 1) && (offset == getText().length || !isWordChar(offset))
    }

    companion object {
        private const val MODE_CHARACTER = 0

        private const val MODE_WORD = 1

        // Cached instances.
        @JvmField
        var characterInstance: TextSegmenter? = null

        @JvmField
        var wordInstance: TextSegmenter? = null

        @JvmField
        var lineInstance: TextSegmenter? = null
    }
}
