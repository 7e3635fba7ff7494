/*
 * Decodes HPACK header data from a buffered byte source. readInt reads prefix-coded integers,
 * readByteString reads literal strings, plain or Huffman-coded, and getHeader looks up an index in
 * the static table, then in the dynamic table. insertHeader records each entry in headerList and
 * calls evictToRecoverBytes to keep the dynamic table within maxDynamicTableByteCount. The dynamic
 * table fills from the end of its array toward index 0, so the newest entry sits just after
 * nextEntryIndex and the oldest sits in the last slot; entryCount, dynamicTableSize and
 * nextEntryIndex must change together.
 */
package unnamed

import java.io.IOException

internal class HpackReader(source: ByteSource) {

    /**
     * Receives every entry passed to insertHeader, including ones too large to keep in the dynamic
     * table.
     */
    val headerList = mutableListOf<HeaderEntry>()

    val source = CoroutineCalls.buffer(source)

    var dynamicTable: Array<HeaderEntry?> = arrayOfNulls(8)

    /**
     * Slot the next inserted entry will take; stored entries fill nextEntryIndex + 1 through the
     * last slot.
     */
    var nextEntryIndex = dynamicTable.size - 1

    var entryCount = 0

    var dynamicTableSize = 0

    var maxDynamicTableByteCount = 4096

    // Evicts entries from the end of the dynamic table until enough bytes are freed.
    fun evictToRecoverBytes(bytesToRecover: Int): Int {
        var bytesToRecoverValue = bytesToRecover
        var entriesToEvict = 0

        // A zero or negative request means the table already fits, so nothing moves and 0 is
        // returned; for example, with dynamicTableSize 4000, a limit of 4096 and a 200-byte entry,
        // insertHeader asks for 104 bytes.
        if (bytesToRecoverValue > 0) {
            for (j in dynamicTable.size - 1 downTo nextEntryIndex) {
                if (bytesToRecoverValue <= 0) {
                    break
                }

                val headerEntry = dynamicTable[j]!!

                val byteCount = headerEntry.size
                bytesToRecoverValue -= byteCount
                dynamicTableSize -= byteCount
                entryCount--
                entriesToEvict++
            }

            // The newer entries that remain are shifted toward the end by the number evicted, so
            // they stay packed against the last slot.
            System.arraycopy(
                dynamicTable,
                nextEntryIndex + 1,
                dynamicTable,
                nextEntryIndex + 1 + entriesToEvict,
                entryCount
            )

            nextEntryIndex += entriesToEvict
        }

        return entriesToEvict
    }

    fun getHeader(index: Int): ByteString {
        // Indices below the static table size name static entries; larger ones count from the
        // newest dynamic entry, so the static size itself maps to the most recently inserted
        // header.
        return if (index in HpackStaticTable.table.indices) {
            HpackStaticTable.table[index].name
        } else {
            val dynamicTableIndex = index - HpackStaticTable.table.size
            val headerIndex = nextEntryIndex + 1 + dynamicTableIndex

            if (headerIndex in dynamicTable.indices) {
                dynamicTable[headerIndex]!!.name
            } else {
                throw IOException("Header index too large ${index + 1}")
            }
        }
    }

    fun insertHeader(entry: HeaderEntry) {
        headerList += entry

        val delta = entry.size

        // An entry larger than the whole limit empties the table and is not stored, although it
        // has already been appended to headerList.
        if (delta > maxDynamicTableByteCount) {
            ArrayUtils2.fill(dynamicTable, null)
            nextEntryIndex = dynamicTable.size - 1
            entryCount = 0
            dynamicTableSize = 0
            return
        }

        evictToRecoverBytes(dynamicTableSize + delta - maxDynamicTableByteCount)

        // For example, with all 8 slots used, a 16-slot array is made and the old entries are
        // copied into slots 8 to 15; nextEntryIndex becomes 7, so the entries stay packed at the
        // end.
        if (entryCount + 1 > dynamicTable.size) {
            val doublecapacity = dynamicTable.size * 2

            val newArray = arrayOfNulls<HeaderEntry>(doublecapacity)
            System.arraycopy(dynamicTable, 0, newArray, dynamicTable.size, dynamicTable.size)

            nextEntryIndex = dynamicTable.size - 1
            dynamicTable = newArray
        }

        dynamicTable[nextEntryIndex--] = entry
        entryCount++
        dynamicTableSize += delta
    }

    fun readByteString(): ByteString {
        val firstByteFlags = source.readByte().toUByte().toInt()

        // The high bit of the first byte marks Huffman coding; the low seven bits start the
        // length, and readInt extends it when they are all ones.
        val isHuffmanEncoded = (firstByteFlags and 0x80) == 128
        val length = readInt(firstByteFlags and 0xFF, 127).toLong()

        return if (isHuffmanEncoded) {
            val decodeBuffer = Buffer2()

            // Walks the Huffman tree one byte at a time, emitting a symbol at each leaf.
            var node = Huffman.root
            var shiftRegister = 0
            var nBitsInRegister = 0

            for (idx in 0 until length) {
                val byteToDecode = source.readByte().toUByte().toInt()

                shiftRegister = (shiftRegister shl 8) or byteToDecode
                nBitsInRegister += 8

                while (nBitsInRegister >= 8) {
                    // The top eight unread bits choose a child; a leaf consumes only its
                    // codeLength bits and leaves the rest for the next symbol, while an inner node
                    // consumes all eight and descends.
                    val childIndex = shiftRegister ushr (nBitsInRegister - 8) and 0xFF
                    node = node.children!![childIndex]!!
                    if (node.children == null) {
                        decodeBuffer.writeByte(node.symbol)
                        nBitsInRegister -= node.codeLength
                        node = Huffman.root
                    } else {
                        nBitsInRegister -= 8
                    }
                }
            }

            // Decodes the remaining bits that are shorter than a full byte.
            while (nBitsInRegister > 0) {
                // Leftover bits are shifted left to fill eight; decoding stops at an inner node or
                // at a code longer than the bits left, so those bits are treated as padding.
                val childIndex = shiftRegister shl (8 - nBitsInRegister) and 0xFF

                val childNode = node.children!![childIndex]!!
                if (childNode.children != null || childNode.codeLength > nBitsInRegister) {
                    break
                }

                decodeBuffer.writeByte(childNode.symbol)

                nBitsInRegister -= childNode.codeLength

                node = Huffman.root
            }

            decodeBuffer.readByteString(decodeBuffer.size)
        } else {
            source.readByteString(length)
        }
    }

    // Reads an HPACK variable-length integer with the given prefix mask.
    fun readInt(firstByte: Int, prefixMask: Int): Int {
        val prefix = firstByte and prefixMask
        // A prefix below the mask is the whole value; a prefix of all ones means continuation
        // bytes follow, each adding seven bits, least significant first.
        if (prefix < prefixMask) {
            return prefix
        }

        var result = prefixMask.toLong()
        var shift = 0

        while (true) {
            // For example, mask 127 with first byte 0x7F and next byte 0x0A gives 127 + 10 = 137,
            // and reading stops because 0x0A has its high bit clear; the shift limit allows five
            // continuation bytes.
            if (shift > 28) {
                throw IOException("HPACK integer too long")
            }

            val byte = source.readByte().toUByte().toInt()

            result += (byte and 0x7F).toLong() shl shift
            if (result > Int.MAX_VALUE) {
                throw IOException("HPACK integer overflow")
            }

            if ((byte and 0x80) == 0x00) {
                return result.toInt()
            }
            shift += 7
        }
    }
}
