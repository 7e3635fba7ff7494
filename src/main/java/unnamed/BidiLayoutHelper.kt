/*
 * Finds a cursor's x position on an Android text Layout, including offsets on line boundaries
 * inside mixed-direction text. getCursorX uses getHorizontalPosition except at interior line
 * starts and ends. At those offsets it finds the paragraph in paragraphEnds and takes that
 * paragraph's Bidi from a cache filled on first use. It narrows the Bidi to the line without
 * trailing whitespace, then picks either a line edge or the edge of the visually adjacent run.
 */
package unnamed

import android.text.Layout
import android.text.TextUtils
import java.text.Bidi
import java.util.ArrayList

class BidiLayoutHelper(
    val layout: Layout
) {
    // Offsets just past the end of each paragraph
    val paragraphEnds = ArrayList<Int>().apply {
        // Example: for "ab\ncd" the first search finds the newline at 2, giving 3; the next finds
        // none, so 5 is added and the loop ends with [3, 5]. Empty text yields [0], and a trailing
        // newline adds no empty paragraph.
        var nextIndex = 0
        while (true) {
            nextIndex = StringUtils.indexOf(
                layout.text,
                '\n',
                nextIndex,
                false,
                4
            ) + 1
            if (nextIndex <= 0) {
                nextIndex = layout.text.length
            }

            add(nextIndex)
            if (nextIndex >= layout.text.length) {
                break
            }
        }
    }

    /**
     * One Bidi slot per paragraph. Null is cached both when no reordering is needed and for
     * single-run text, so bidiComputed separates a cached null from a slot not yet computed.
     */
    val bidiCache = ArrayList<Bidi?>(paragraphEnds.size).apply {
        repeat(paragraphEnds.size) {
            this.add(null)
        }
    }

    val bidiComputed = BooleanArray(paragraphEnds.size)
    /**
     * Scratch array for copying paragraph text, reused only while no cached Bidi was built from
     * it.
     */
    var charBuffer: CharArray? = null

    /**
     * Clamps the offset to its line's end, then uses the primary position for upstream and the
     * secondary otherwise.
     */
    fun getHorizontalPosition(
        index: Int,
        upstream: Boolean
    ): Float {
        val lineEnd = layout.getLineEnd(layout.getLineForOffset(index))
        val limited = if (index > lineEnd) {
            lineEnd
        } else {
            index
        }

        return if (upstream) {
            layout.getPrimaryHorizontal(limited)
        } else {
            layout.getSecondaryHorizontal(limited)
        }
    }

    fun getCursorX(
        index: Int,
        upstream: Boolean,
        lineAware: Boolean
    ): Float {
        if (!lineAware) {
            return getHorizontalPosition(index, upstream)
        }

        val line = LayoutLineUtils.getLineForOffset(
            layout,
            index,
            lineAware
        )
        val lineStart = layout.getLineStart(line)
        val lineEnd = layout.getLineEnd(line)

        // Only line starts and ends can fall between runs; other offsets use the plain position,
        // as do the text's two ends.
        if (index != lineStart && index != lineEnd) {
            return getHorizontalPosition(index, upstream)
        }

        if (index == 0 || index == layout.text.length) {
            return getHorizontalPosition(index, upstream)
        }

        // A miss gives -(insertion point + 1), turned into the containing paragraph. A hit means
        // index equals a paragraph end, and it first moves to the next paragraph.
        var resolvedIndex = ArrayUtils3.binarySearch(paragraphEnds, index)
        if (resolvedIndex < 0) {
            resolvedIndex = -(resolvedIndex + 1)
        } else {
            resolvedIndex++
        }

        // lineAware is always true here, so an index at a paragraph end goes back to the paragraph
        // it closes: with ends [3, 5] and index 3 the search hits 0, becomes 1, then 0.
        if (lineAware && resolvedIndex > 0 && index == paragraphEnds[resolvedIndex - 1]) {
            resolvedIndex--
        }

        val paragraphDirection = run {
            val paragraphIndex = if (resolvedIndex == 0) 0 else paragraphEnds[resolvedIndex - 1]
            layout.getParagraphDirection(
                layout.getLineForOffset(paragraphIndex)
            ) == -1
        }

        val effectiveLineEnd = skipTrailingWhitespace(lineEnd, lineStart)

        val paragraphStart = if (resolvedIndex == 0) 0 else paragraphEnds[resolvedIndex - 1]
        val lineStartInParagraph = lineStart - paragraphStart
        val lineEndInParagraph = effectiveLineEnd - paragraphStart

        val rawBidi = if (bidiComputed[resolvedIndex]) {
            bidiCache[resolvedIndex]
        } else {
            val paragraphStartIndex = if (resolvedIndex == 0) 0 else paragraphEnds[resolvedIndex - 1]
            val paragraphEndIndex = paragraphEnds[resolvedIndex]
            val paragraphLength = paragraphEndIndex - paragraphStartIndex
            val textBuffer = charBuffer?.takeIf { it.size >= paragraphLength } ?: CharArray(paragraphLength)

            TextUtils.getChars(
                layout.text,
                paragraphStartIndex,
                paragraphEndIndex,
                textBuffer,
                0
            )

            val computed = if (Bidi.requiresBidi(textBuffer, 0, paragraphLength)) {
                val paragraphDirectionIndex = if (resolvedIndex == 0) 0 else paragraphEnds[resolvedIndex - 1]
                val isRtlParagraph = layout.getParagraphDirection(
                    layout.getLineForOffset(paragraphDirectionIndex)
                ) == -1

                val bidi = Bidi(
                    textBuffer,
                    0,
                    null,
                    0,
                    paragraphLength,
                    if (isRtlParagraph) 1 else 0
                )

                // A single run needs no reordering, so it is cached as null.
                if (bidi.runCount == 1) {
                    null
                } else {
                    bidi
                }
            } else {
                null
            }

            bidiCache[resolvedIndex] = computed
            bidiComputed[resolvedIndex] = true

            // A buffer used to build a cached Bidi is not reused: the field is cleared when it
            // held that buffer, so the next paragraph allocates its own.
            charBuffer = if (computed == null) {
                textBuffer
            } else if (textBuffer === charBuffer) {
                null
            } else {
                charBuffer
            }

            computed
        }

        val lineBidi = rawBidi?.createLineBidi(
            lineStartInParagraph,
            lineEndInParagraph
        )

        // With one direction on the line, the answer is a line edge. Example: LTR paragraph and
        // text, downstream, at line start: useLeft starts false and flips because both directions
        // match, so the left edge is used. At line end the second flip gives the right edge.
        if (lineBidi == null || lineBidi.runCount == 1) {
            val lineIsRtl = layout.isRtlCharAt(lineStart)
            var useLeft = paragraphDirection
            if (upstream || useLeft == lineIsRtl) {
                useLeft = !useLeft
            }
            if (index != lineStart) {
                useLeft = !useLeft
            }

            return if (useLeft) {
                layout.getLineLeft(line)
            } else {
                layout.getLineRight(line)
            }
        }

        val runCount = lineBidi.runCount
        val runs = arrayOfNulls<BidiRun>(runCount)

        for (runIndex in 0 until runCount) {
            runs[runIndex] = BidiRun(
                lineBidi.getRunStart(runIndex) + lineStart,
                lineBidi.getRunLimit(runIndex) + lineStart,
                lineBidi.getRunLevel(runIndex) % 2 == 1
            )
        }

        val levels = ByteArray(lineBidi.runCount) {
            lineBidi.getRunLevel(it).toByte()
        }

        // Runs carry absolute offsets and an RTL flag from odd levels, and are then sorted into
        // left-to-right display order.
        Bidi.reorderVisually(
            levels,
            0,
            runs,
            0,
            runCount
        )

        // At a line start, the run beginning there is located in display order. The cursor goes to
        // the boundary with its left or right neighbour, or to the line edge when there is no
        // neighbour on that side.
        if (index == lineStart) {
            val runIndex = runs.indexOfFirst { it?.start == index }
            var currentIsAfter = paragraphDirection

            if (upstream || currentIsAfter == runs[runIndex]!!.isRtl) {
                currentIsAfter = !currentIsAfter
            }

            return when {
                runIndex == 0 && currentIsAfter -> layout.getLineLeft(line)
                runIndex == runs.size - 1 && !currentIsAfter -> layout.getLineRight(line)
                currentIsAfter -> layout.getPrimaryHorizontal(runs[runIndex - 1]!!.start)
                else -> layout.getPrimaryHorizontal(runs[runIndex + 1]!!.start)
            }
        }

        val runIndex = runs.indexOfFirst {
            it?.end == if (index > effectiveLineEnd) {
                skipTrailingWhitespace(index, lineStart)
            } else {
                index
            }
        }
        var currentIsAfter = paragraphDirection

        // Unlike the line-start case, the side flips only for a downstream cursor whose run
        // direction differs from the paragraph's.
        if (!upstream && currentIsAfter != runs[runIndex]!!.isRtl) {
            currentIsAfter = !currentIsAfter
        }

        return when {
            runIndex == 0 && currentIsAfter -> layout.getLineLeft(line)
            runIndex == runs.size - 1 && !currentIsAfter -> layout.getLineRight(line)
            currentIsAfter -> layout.getPrimaryHorizontal(runs[runIndex - 1]!!.end)
            else -> layout.getPrimaryHorizontal(runs[runIndex + 1]!!.end)
        }
    }

    /**
     * Walks back over spaces, newlines and the listed Unicode space characters (U+2007 excluded),
     * never below lineStart; for "ab  " with lineStart 0 and position 4 it returns 2.
     */
    fun skipTrailingWhitespace(
        position: Int,
        lineStart: Int
    ): Int {
        var nextPosition = position

        while (
            nextPosition > lineStart &&
            when (val char = layout.text[nextPosition - 1]) {
                ' ', '\n', '\u1680', '\u205f' -> true
                else -> char in '\u2000'..'\u200a' && char != '\u2007' || char == '\u3000'
            }
        ) {
            nextPosition--
        }

        return nextPosition
    }
}
