/*
 * URL-encodes one byte at a time into the shared StringBuilder. A space becomes '+' or %20
 * depending on spaceToPlus. Unreserved bytes are copied as characters, and so are path symbols
 * unless encodeFull is set. Every other byte is percent-encoded.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class EncodeLambda(
    private val spaceToPlus: Boolean,
    private val builder: StringBuilder,
    private val encodeFull: Boolean
) : (Byte) -> Unit, Lambda<Unit>(1) {
    override fun invoke(p1: Byte) {
        if (p1 == ' '.code.toByte()) {
            if (spaceToPlus) {
                builder.append('+')
            } else {
                builder.append("%20")
            }
            return
        }
        if (p1 in UrlEncoding.unreservedBytes || (!encodeFull && p1 in UrlEncoding.pathSymbols)) {
            builder.append(p1.toInt().toChar())
        } else {
            builder.append(UrlEncoding.percentEncode(p1))
        }
    }
}
