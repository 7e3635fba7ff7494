/*
 * Zero-argument supplier that recomputes one piece of a FieldSource on each call, chosen by kind.
 * The piece is taken from the authority text, from the first path segment or from the user info
 * value. Any kind above 4 returns the user info's secondary value.
 */
package unnamed

import kotlin.jvm.internal.Lambda

internal class ParsedFieldSupplier(private val source: FieldSource, private val kind: Int) : Lambda<Any?>(0), () -> Any? {
    // kind selects which part of the source's authority text is returned
    override fun invoke(): Any? {
        val parser = source
        return when (kind) {
            0 -> {
                val str = parser.authority()
                // A missing authority still reaches userInfoOf, with null.
                if (str == null) { ChangedBits.userInfoOf(null) }
                else {
                    val at = str.indexOf('@')

                    // For "user@host" this passes "user"; with no '@' it passes null.
                    ChangedBits.userInfoOf(if(at != -1) str.substring(0, at) else null
                    ) } }
            1 -> (parser.userInfo.value as UserInfo).primary()
            2 -> { val str = parser.authority()
                if (str == null) { str }
                else { val atIndex = str.indexOf('@')
                    val mlPrefix = FieldSource.portIndex(parser, str)

                    // With no '@', atIndex is -1, so the host part starts at index 0. It then runs
                    // to the end, or stops before the index that portIndex returns.
                    val part = if(mlPrefix==-1) str.substring(atIndex + 1)
                    else str.substring(atIndex + 1, mlPrefix)
                    UrlCodec.decode(part, false, false)
                }
            }

            3 -> { val arr = parser.segments()
                // Returns the first element of segments, or null when there are none.
                if(arr.isNotEmpty()) ListOps.elementOf(arr) else null }
            4 -> {
                val input = parser.authority()
                if(input==null) -1
                else {
                    val start = FieldSource.portIndex(parser, input)
                    if(start==-1) -1
                    else{ val value = UrlCodec.decode(input.substring(start + 1), false, false)
                        // The result is -1 when there is no authority, no port index, or decoded
                        // port text that does not parse as an Int.
                        try { value.toInt() } catch (e: NumberFormatException) { -1 } } }
            } else -> (parser.userInfo.value as UserInfo).secondary()
        }
    }
}
