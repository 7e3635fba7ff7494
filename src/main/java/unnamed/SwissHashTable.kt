/*
 * Open-addressing map from keys to Int values. Each slot has one control byte, packed eight to a
 * Long, with parallel key and value arrays. Control bytes mean: below 128 occupied (holding a
 * 7-bit tag), 128 empty, 254 deleted, 255 end sentinel. findOrInsert scans eight slots per step
 * and returns either the matching slot or a reserved one, bit-inverted. rehash rebuilds through
 * allocateTable.
 */
package unnamed

class SwissHashTable @JvmOverloads constructor(capacity: Int = 6) : CompactHashMap() {
    /**
     * Drops only when an empty slot is taken; reusing a deleted slot leaves it unchanged.
     */
    var growthLeft: Int = 0
    
    init {
        metadata = TableSizing.EMPTY_METADATA
        keys = ColorKt.EMPTY_KEYS
        values = EmptyArrays.EMPTY_VALUES
        
        require(capacity >= 0) { "Capacity must be a positive value." }
        allocateTable(TableSizing.tableCapacity(capacity))
    }
    
    // Probes groups of 8 control bytes for the first empty or deleted slot
    fun findEmptySlot(hash: Int): Int {
        val mask = this.mask
        var position = hash and mask
        
        var stride = 0
        while (true) {
            val metadata = this.metadata
            val offset = (position and 7) shl 3
            // Unaligned 8-byte load. Position 11 gives offset 24, so bytes 3..7 of word 1 form the
            // low 40 bits and bytes 0..2 of word 2 the high 24, covering slots 11..18. The
            // (-offset shr 63) mask zeroes the high part when offset is 0, since a Long shift by
            // 64 acts as a shift by 0.
            val value = ((metadata[(position shr 3) + 1] shl (64 - offset)) and (-offset.toLong() shr 63)) or
                (metadata[position shr 3] ushr offset)
            // Flags bytes with bit 7 set and bit 0 clear. Empty 128 and deleted 254 match; the 255
            // sentinel does not.
            val emptyMask = value and (value.inv() shl 7) and 0x8080808080808080UL.toLong()
            if (emptyMask != 0L) {
                return (position + (emptyMask.countTrailingZeroBits() shr 3)) and mask
            }
            
            stride += 8
            position = (position + stride) and mask
        }
    }
    
    // Returns the slot holding the key, or the inverted slot reserved for it
    fun findOrInsert(key: Any?): Int {
        // The upper 25 bits choose where probing starts. The low 7 bits (0..127) become the tag,
        // which always reads as occupied.
        val spread = (key?.hashCode() ?: 0) * -862048943
        val hash = spread xor (spread shl 16)
        val hash1 = hash ushr 7
        val hash2 = (hash and 0x7f).toLong()
        val mask = this.mask
        var position = hash1 and mask
        var stride = 0
        
        while (true) {
            val metadata = this.metadata
            val offset = (position and 7) shl 3
            val value = ((metadata[(position shr 3) + 1] shl (64 - offset)) and (-offset.toLong() shr 63)) or
                (metadata[position shr 3] ushr offset)
            val matchHash = value xor (hash2 * 0x0101010101010101L)
            // XOR zeroes the bytes equal to the tag, and this expression flags zero bytes. A flag
            // can be spurious, so each candidate is checked by comparing keys.
            var matchOffset = matchHash.inv() and (matchHash - 0x0101010101010101L) and 0x8080808080808080UL.toLong()
            while (matchOffset != 0L) {
                val match = (position + (matchOffset.countTrailingZeroBits() shr 3)) and mask
                if (keys[match] == key) return match
                matchOffset = matchOffset and (matchOffset - 1L)
            }
            
            // Bit 7 set with bit 1 clear matches only the empty value 128. Deletion leaves 254, so
            // an empty slot in the group ends the key's probe chain and proves the key absent.
            if (((value.inv() shl 6) and value and 0x8080808080808080UL.toLong()) != 0L) {
                var targetSlot = findEmptySlot(hash1)
                
                if (growthLeft == 0) {
                    val ctrl = (this.metadata[targetSlot shr 3] shr ((targetSlot and 7) shl 3)) and 0xFFL
                    
                    // With no budget left, reusing a deleted slot costs nothing, but taking an
                    // empty one forces a rehash. The slot is then searched again, because
                    // positions depend on the new mask.
                    if (ctrl != 254L) {
                        if (this.mask <= 8) {
                            rehash(TableSizing.nextCapacity(this.mask))
                        } else if ((size.toLong() * 32L).toULong() <= (this.mask.toLong() * 25L).toULong()) {
                            rehash(TableSizing.nextCapacity(this.mask))
                        } else {
                            rehash(TableSizing.nextCapacity(this.mask))
                        }
                        
                        targetSlot = findEmptySlot(hash1)
                    }
                }
                
                size++
                
                val table = this.metadata
                val ctrlIndex = targetSlot shr 3
                val ctrlShift = (targetSlot and 7) shl 3
                val ctrl = table[ctrlIndex]
                // Only a previously empty slot uses up growth budget
                if (((ctrl shr ctrlShift) and 0xFFL) == 128L) {
                    growthLeft--
                }
                
                table[ctrlIndex] = (ctrl and (0xFFL shl ctrlShift).inv()) or (hash2 shl ctrlShift)
                
                // Keep the cloned control byte in sync
                val secondMirrorOffset = ((targetSlot - 7) and this.mask) + (this.mask and 7)
                val mirrorIndex = secondMirrorOffset shr 3
                val mirrorShift = (secondMirrorOffset and 7) shl 3
                table[mirrorIndex] = ((0xFFL shl mirrorShift).inv() and table[mirrorIndex]) or (hash2 shl mirrorShift)
                // Negative results mark a new reservation; only control bytes and size changed
                // here.
                return (targetSlot).inv()
            }
            
            stride += 8
            position = (position + stride) and mask
        }
    }
    
    fun allocateTable(capacity: Int) {
        mask = if (capacity > 0) {
            maxOf(7, TableSizing.bitsFor(capacity))
        } else {
            0
        }
        
        val newMetadata = if (mask == 0) {
            TableSizing.EMPTY_METADATA
        } else {
            // Room for mask slots, the sentinel and seven cloned bytes, rounded up to whole Longs:
            // mask 15 needs 23 bytes and gets 3 Longs.
            LongArray(((mask + 15) and 7.inv()) shr 3).also {
                ArrayUtils2.fill(it)
            }
        }
        metadata = newMetadata
        
        // Sentinel control byte after the last slot
        val block: Long = 0xFFL shl ((mask and 7) shl 3)
        // Byte index mask is the one just past the last slot; neither scan test matches 255.
        newMetadata[mask shr 3] = (newMetadata[mask shr 3] and block.inv()) or block
        
        growthLeft = TableSizing.capacityToGrowth(mask) - size
        
        keys = arrayOfNulls<Any>(mask)
        
        values = IntArray(mask)
    }
    
    fun eraseSlot(slot: Int) {
        // Marked deleted, not empty, so probes continue past it to keys placed further along;
        // growthLeft is not restored.
        size--
        
        val table = metadata
        val index = slot shr 3
        val shift = (slot and 7) shl 3
        // 254L marks the slot as deleted
        table[index] = (table[index] and (0xFFL shl shift).inv()) or (0xFEL shl shift)
        
        val secondMirrorOffset = ((slot - 7) and this.mask) + (this.mask and 7)
        val mirrorIndex = secondMirrorOffset shr 3
        val mirrorShift = (secondMirrorOffset and 7) shl 3
        table[mirrorIndex] = (table[mirrorIndex] and (0xFFL shl mirrorShift).inv()) or (0xFEL shl mirrorShift)
        
        keys[slot] = null
    }
    
    fun rehash(capacity: Int) {
        val metadata = this.metadata
        val keys = this.keys
        val values = this.values
        val usedCapacity = this.mask
        
        allocateTable(capacity)
        
        val targetKeys = this.keys
        val targetValues = this.values
        
        var srcIndex = 0
        
        while (srcIndex < usedCapacity) {
            val ctrl = (metadata[srcIndex shr 3] shr ((srcIndex and 7) shl 3)) and 0xFFL
            
            // Control bytes below 128 belong to occupied slots
            if (ctrl < 128L) {
                val key = keys[srcIndex]
                val spread = (key?.hashCode() ?: 0) * -862048943
                val hint = spread xor (spread shl 16)
                // Keys are already unique, so each goes to the first free slot on its probe
                // without comparison. Deleted slots are dropped.
                val target = findEmptySlot(hint ushr 7)
                val h2 = (hint and 0x7f).toLong()
                
                val table = this.metadata
                val index = target shr 3
                val shift = (target and 7) shl 3
                table[index] = (table[index] and (0xFFL shl shift).inv()) or (h2 shl shift)
                
                val secondMirrorOffset = ((target - 7) and this.mask) + (this.mask and 7)
                val mirrorIndex = secondMirrorOffset shr 3
                val mirrorShift = (secondMirrorOffset and 7) shl 3
                table[mirrorIndex] = (table[mirrorIndex] and (0xFFL shl mirrorShift).inv()) or (h2 shl mirrorShift)
                targetKeys[target] = key
                
                targetValues[target] = values[srcIndex]
            }
            
            srcIndex++
        }
    }
}
