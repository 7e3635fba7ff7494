/*
 * Offers stateless string helpers in the companion that take or drop a leading count of
 * characters, read the first or last character, split text into fixed-size chunks mapped through a
 * transform, and reverse text.
 */
package unnamed

open class IndentedLineBuilder : StringBase(0) {

    companion object {

        /**
         * A negative n throws, and an n beyond the length is clamped, so dropping 5 from "abc"
         * yields an empty string.
         */
        fun dropChars(n : Int, charSequence : String) : String {
            if (n < 0) {
                val p1 =  DrawUtils.messageWithCount(n, "Requested character count ", " is less than zero.")
                throw IllegalArgumentException(p1.toString())
            }
            val p0 = charSequence.length
            val p2 = charSequence.substring(
                if (
                    n > p0
                    ) p0 else n
            )
            return p2
        }

        /**
         * An empty string returns null here, whereas lastChar throws.
         */
        fun firstCharOrNull(charSequence: String) : Char? {
            return if (charSequence.length == 0) null else charSequence.get(0)
        }

        fun lastChar(charSequence: CharSequence) : Char {
            if (charSequence.length == 0) {
                throw NoSuchElementException("Char sequence is empty.")
            }
            return charSequence.get(StringUtils.lastIndex(charSequence))
        }

        /**
         * Keeps the first n characters, clamped to the length, so taking 5 from "abc" returns
         * "abc".
         */
        fun takeChars(n :Int, charSequence: String) : String {
            if (n < 0) {
                val p1 =  DrawUtils.messageWithCount(n, "Requested character count ", " is less than zero.")
                throw IllegalArgumentException(p1.toString())
            }
            val p0 = charSequence.length
            val p2 = charSequence.substring(0,
                if ( n > p0 ) p0 else n )
            return p2
        }

        fun chunkedTransform(n:Int, charSequence: String): ArrayList<Any?> {
            val transform = IndexedFunction(7)
            WindowChecks.checkSizeStep(n, n)
            val length = charSequence.length
            // The capacity rounds up for a partial last chunk: a length of 10 with n of 3 gives 4
            // chunks, covering 0–3, 3–6, 6–9 and 9–10.
            val result = ArrayList<Any?>((length / n) + if (length % n == 0) 0 else 1)
            var start = 0
            // The start >= 0 check ends the loop if start + n overflows to a negative Int.
            while (start >= 0 && start < length) {
                val end = start + n
                // the last chunk may be shorter than n
                result.add(transform.invoke(charSequence.subSequence(start, if (end >= 0 && end <= length) end else length)))
                start = end
            }
            return result
        }

        /**
         * Returns the reversed builder itself, not a String.
         */
        fun reversedString(string: String) : StringBuilder {
            return StringBuilder(string).reverse()
        }
    }
}
