/*
 * Helpers that remove common leading indentation or a "|" margin from multiline strings. Both drop
 * a blank first or last line and join the remaining lines with "\n".
 */
package unnamed

open class StringIndent : StringFunctions {
    constructor() : super(0)

    constructor(i: Int) : super(0)

    companion object {
        @JvmStatic
        fun trimIndent(s: String): String {
            val lines = s.lineSequence().toList()
            // Only non-blank lines count toward the minimum indent. For lines "  a" and "    b" it
            // is 2, which leaves "a" and "  b". With no non-blank lines the indent is 0.
            val minIndent = lines
                .filter { !it.isBlank() }
                .map { line ->
                    val firstNonWhitespace = line.indexOfFirst { !it.isWhitespace() }
                    if (firstNonWhitespace == -1) line.length else firstNonWhitespace
                }
                .minOrNull() ?: 0
            // The length is used only as the builder's starting capacity.
            val length = s.length
            val lastIndex = lines.lastIndex
            return lines.mapIndexedNotNull { index, line ->
                if ((index == 0 || index == lastIndex) && line.isBlank()) null
                else line.drop(minIndent)
            }.joinTo(StringBuilder(length), "\n").toString()
        }

        @JvmStatic
        fun trimMargin(s: String): String {
            val marginPrefix = "|"
            require(!marginPrefix.isBlank()) { "marginPrefix must be non-blank string." }
            val lines = s.lineSequence().toList()
            val length = s.length
            val lastIndex = lines.lastIndex
            return lines.mapIndexedNotNull { index, line ->
                if ((index == 0 || index == lastIndex) && line.isBlank()) null
                else {
                    val firstNonWhitespace = line.indexOfFirst { !it.isWhitespace() }
                    // A line is trimmed only when "|" follows its leading whitespace; "  |x"
                    // becomes "x". Any other line stays as it is, indentation included.
                    if (firstNonWhitespace != -1 && line.startsWith(marginPrefix, firstNonWhitespace)) {
                        line.substring(firstNonWhitespace + marginPrefix.length)
                    } else {
                        line
                    }
                }
            }.joinTo(StringBuilder(length), "\n").toString()
        }
    }
}
