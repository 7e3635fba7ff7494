/*
 * A callback for each zip extra field that acts only on the zip64 field (id 0x0001). It rejects a
 * repeated or too-short zip64 field. It then replaces each size or offset masked as 0xffffffff
 * with a 64-bit value from reader, and writes the results back through the shared Ref holders.
 */
package unnamed

import java.io.IOException
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class Zip64ExtraHandler(
    val seen: Ref.BooleanRef,
    val minExtraLength: Long,
    val uncompressedSize: Ref.LongRef,
    val reader: ZipByteReader,
    val compressedSize: Ref.LongRef,
    val headerOffset: Ref.LongRef,
) : Lambda<Unit>(2), Function2<Int, Long, Unit> {
    override fun invoke(headerId: Int, dataSize: Long) {
        if (headerId == 0x0001) {
            if (seen.element) {
                throw IOException("bad zip: zip64 extra repeated")
            }
            seen.element = true
            if (dataSize < minExtraLength) {
                throw IOException("bad zip: zip64 extra too short")
            }
            // A value of 0xffffffff means the real value is stored in the zip64 extra
            uncompressedSize.element = if (uncompressedSize.element == 0xffffffffL) {
                reader.readLong()
            } else {
                uncompressedSize.element
            }
            // The order of these reads matters, because the field holds only the masked values,
            // stored in this sequence.
            compressedSize.element = if (compressedSize.element == 0xffffffffL) {
                reader.readLong()
            } else {
                compressedSize.element
            }
            headerOffset.element = if (headerOffset.element == 0xffffffffL) {
                reader.readLong()
            } else {
                headerOffset.element
            }
        }
    }
}
