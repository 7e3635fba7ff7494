/*
 * Holds one mutable payload in data together with an integer count and a kind tag, and the
 * constructors fill data with different objects: a ByteBuffer, a latch, a stream, dialog
 * parameters, entries or a StringBuilder. Each method casts data to the one type it works on, so
 * it must only be called on an instance holding that type, or the cast throws. For byte buffers,
 * count is the number of bytes written; writes grow the buffer first and reads are bounded by
 * count. For string, char and long arrays, count is the number of used slots.
 */
package unnamed

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.ListAdapter
import androidx.appcompat.app.AlertController.RecycleListView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.io.ObjectOutputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.concurrent.CountDownLatch

class BufferHolder : ClickHandler {
    /**
     * Tag set by each constructor; toString treats 8 as a char-array payload and falls back to the
     * default output for any other value.
     */
    var kind = 0
    /**
     * Meaning depends on the payload: used element or byte count for arrays and buffers, the theme
     * id for dialog params, or the given size for the latch.
     */
    var count: Int = 0
    var data: Any? = null

    /**
     * Only sets kind; marker is not stored and data stays null, which addSegment treats as an
     * empty list.
     */
    constructor(kindValue: Int, marker: Byte) {
        kind = kindValue
    }

    /**
     * Stores the given payload as it is, with charBuffer as its used length and cntrs as the tag.
     */
    constructor(charBuffer: Int, any: Any?, cntrs: Int) {
        kind = cntrs
        data = any
        count = charBuffer
    }

    constructor() {
        kind = 3
        count = 0
        data = StringBuilder()
    }

    constructor(typeQualifier: TypeQualifier, count: Int) {
        kind = 1
        data = typeQualifier
        this.count = count
    }

    constructor(stream: ObjectOutputStream) {
        kind = 2
        count = 0
        data = stream
    }

    /**
     * Kind 12 gets a single-count latch and keeps the size in count; any other kind gets a heap
     * ByteBuffer of that capacity with nothing written yet, so count starts at 0.
     */
    constructor(collectionSizeOrDefault: Int, kindValue: Int) {
        kind = kindValue
        when (kindValue) {
            12 -> {
                data = CountDownLatch(1)
                count = collectionSizeOrDefault
            }
            else -> {
                data = ByteBuffer.allocate(collectionSizeOrDefault)
                count = 0
            }
        }
    }

    /**
     * Passes the theme resolved for 0, which the two-argument constructor resolves once more
     * before wrapping the context.
     */
    constructor(context: Context) : this(context, DialogImpl.resolveDialogTheme(context, 0))

    /**
     * The requested theme id i is kept in count and later handed to DialogImpl by createDialog,
     * while the params' context is themed with the resolved id.
     */
    constructor(context: Context, i: Int) {
        kind = 0
        data = DialogParams(
            ContextThemeWrapper(context, DialogImpl.resolveDialogTheme(context, i))
        )
        count = i
    }

    constructor(count: Int, entries: Array<ItemEntry>) {
        kind = 6
        this.count = count
        data = entries
    }

    /**
     * Appends to a String array that starts at 4 slots and doubles once only one free slot would
     * remain: with size 4 and count 3, the array grows to 8 before the segment lands at index 3.
     */
    fun addSegment(segment: String) {
        val array = data as Array<String>?
        if (array != null) {
            if (count + 1 == array.size) {
                val newArray = Array(array.size * 2) { "" }
                array.copyInto(newArray)
                data = newArray
            }
        } else {
            data = Array(4) { "" }
        }
        (data as Array<String>)[count++] = segment
    }

    /**
     * The linear scan keeps the first count entries free of duplicates. Growth takes the larger of
     * count+1 and double the size, so an empty array becomes 1 slot and a full 4-slot array
     * becomes 8.
     */
    fun addIfAbsent(lower: Long) {
        for (i in 0 until count) {
            if ((data as LongArray)[i] == lower) {
                return
            }
        }
        val newIndex = count
        val array = data as LongArray
        if (newIndex >= array.size) {
            data = array.copyOf(maxOf(newIndex + 1, array.size * 2))
        }
        (data as LongArray)[newIndex] = lower
        if (newIndex >= count) {
            count = newIndex + 1
        }
    }

    /**
     * Passes count to the behavior's A and returns true whatever that call does.
     */
    override fun onClick(view: View): Boolean {
        (data as BottomSheetBehavior<*>).A(count)
        return true
    }

    /**
     * Builds the dialog from data, which must be DialogParams, with count supplying the theme.
     */
    fun createDialog(): DialogImpl {
        val params = data as DialogParams
        val dialog = DialogImpl(params.context, count)
        val customTitleView = params.customTitleView
        val alert = dialog.alert
        // A custom title view replaces both the title text and the icon, so those are only applied
        // when it is absent.
        if (customTitleView != null) {
            alert.customTitleView = customTitleView
        } else {
            val title = params.title
            if (title != null) {
                alert.title = title
                alert.titleView?.text = title
            }
            val icon = params.icon
            if (icon != null) {
                alert.icon = icon
                val iconView = alert.iconView
                if (iconView != null) {
                    iconView.visibility = View.VISIBLE
                    iconView.setImageDrawable(icon)
                }
            }
        }
        val message = params.message
        if (message != null) {
            alert.message = message
            alert.messageView?.text = message
        }
        val positiveText = params.positiveButtonText
        if (positiveText != null) {
            // -1 and -2 are the positive and negative button ids of DialogInterface.
            alert.setButton(-1, positiveText, params.positiveButtonListener)
        }
        val negativeText = params.negativeButtonText
        if (negativeText != null) {
            alert.setButton(-2, negativeText, params.negativeButtonListener)
        }
        // List setup runs only when an adapter was supplied, and the item layout depends on
        // single-choice mode.
        if (params.adapter != null) {
            val listView = params.inflater.inflate(alert.listLayout, null) as RecycleListView
            val layout = if (params.isSingleChoice) alert.singleChoiceItemLayout else alert.listItemLayout
            val adapter = params.adapter
            alert.adapter = if (adapter == null) {
                CheckedItemAdapter(params.context, layout, android.R.id.text1, null)
            } else {
                adapter as ListAdapter
            }
            alert.checkedItem = params.checkedItem
            if (params.onClickListener != null) {
                listView.onItemClickListener = ListItemClickListener(params, alert)
            }
            if (params.isSingleChoice) {
                // single choice mode
                listView.choiceMode = 1
            }
            alert.listView = listView
        }
        // Every dialog built here is cancelable, also by a touch outside, and its cancel listener
        // is cleared; only the dismiss and key listeners come from params.
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setOnCancelListener(null)
        dialog.setOnDismissListener(params.onDismissListener)
        val keyListener = params.onKeyListener
        if (keyListener != null) {
            dialog.setOnKeyListener(keyListener)
        }
        return dialog
    }

    /**
     * Grows the CharArray when offset+count reaches or exceeds its size, to the larger of offset*2
     * and offset+count: size 16, offset 10 and count 8 give 20, while offset 10 and count 30 give
     * 40.
     */
    fun ensureCharCapacity(offset: Int, count: Int) {
        val current = data as CharArray
        val requiredSize = offset + count
        if (current.size <= requiredSize) {
            val newCapacity = offset * 2
            data = current.copyOf(if (requiredSize < newCapacity) newCapacity else requiredSize)
        }
    }

    /**
     * capacity must be at least the old capacity, because the whole old buffer is copied.
     */
    fun growBuffer(capacity: Int) {
        val newBuffer = ByteBuffer.allocate(capacity)
        val byteBuffer = data as ByteBuffer
        val position: Int = byteBuffer.position()
        (byteBuffer as Buffer).position(0)
        newBuffer.put(byteBuffer)
        (newBuffer as Buffer).position(position)
        data = newBuffer
    }

    /**
     * Bounded by count, not capacity, so bytes that were allocated but never written are out of
     * range; the read is absolute and leaves the write position alone.
     */
    fun getByte(index: Int): Byte {
        if (index < 0 || count <= index) {
            throw IndexOutOfBoundsException(
                String.format("Bad index: index=%d, length=%d", index, count)
            )
        }
        return (data as ByteBuffer).get(index)
    }

    /**
     * Bits are numbered from the least significant bit of each byte: offset 11 reads byte 1 with
     * mask 1 shl 3, which is 8.
     */
    fun testBit(offset: Int): Boolean {
        val index = offset / Byte.SIZE_BITS
        val byte = getByte(index)
        return (1 shl (offset % Byte.SIZE_BITS)) and byte.toInt() != 0
    }

    /**
     * When the buffer is full, its capacity grows to count+1024, so single-byte writes reallocate
     * once per 1024 bytes.
     */
    fun writeByte(byte: Int) {
        if ((data as ByteBuffer).capacity() < count + 1) {
            growBuffer(count + 1024)
        }
        (data as ByteBuffer).put(byte.toByte())
        count++
    }

    /**
     * Grows to fit the whole input plus 1024 spare bytes before the relative put, which writes at
     * the current position.
     */
    fun writeBytes(input: ByteArray) {
        if ((data as ByteBuffer).capacity() < count + input.size) {
            growBuffer(count + input.size + 1024)
        }
        (data as ByteBuffer).put(input)
        count += input.size
    }

    /**
     * Reads bitCount bits from the cursor in offset[0], lowest bit first, and advances the cursor;
     * the one-element array lets the caller keep the new position. Bits 1, 0, 1 from the cursor
     * give 1 + 4 = 5.
     */
    fun readBits(offset: IntArray, bitCount: Int): Int {
        val pos = offset[0]
        var res = 0
        var multiplier = 1
        for (i in 0 until bitCount) {
            if (testBit(pos + i)) {
                res += multiplier
            }
            multiplier *= 2
        }
        offset[0] += bitCount
        return res
    }

    /**
     * Only kind 8 prints its payload, as the first count chars of a CharArray.
     */
    override fun toString(): String {
        return when (kind) {
            8 -> {
                val buf = data as CharArray
                String(buf, 0, count)
            }
            else -> super.toString()
        }
    }

    /**
     * Hands the CharArray back to the shared pool unless that would bring the pooled total to
     * POOL_SIZE or beyond, in which case the array is dropped. The check and the update run under
     * the pool's lock, so concurrent recycle calls cannot overshoot the limit together.
     */
    fun recycle() {
        val pool = PoolHolder.pool
        val array = data as CharArray
        synchronized(pool) {
            val total = pool.totalChars
            if (array.size + total < JsonPoolConfig.POOL_SIZE) {
                pool.totalChars = total + array.size
                (pool.arrays as CharArrayStore).add(array)
            }
        }
    }

    /**
     * Shifts later entries left by one and shrinks count; the last old slot keeps its stale value,
     * and an index at or past count is ignored.
     */
    fun removeAt(index: Int) {
        if (index < count) {
            val array = data as LongArray
            for (i in index until count - 1) {
                array[i] = array[i + 1]
            }
            count--
        }
    }

    /**
     * Copies the half-open range from beginIndex until endIndex straight from the buffer's backing
     * array. A range past count throws, and an empty range returns an empty array without touching
     * the buffer.
     */
    fun copyRange(beginIndex: Int, endIndex: Int): ByteArray {
        val rangeCount = endIndex - beginIndex
        if (rangeCount < 0 || beginIndex < 0 || count < endIndex) {
            throw IllegalArgumentException(
                String.format(
                    "Bad range: beginIndex=%d, endIndex=%d, length=%d",
                    beginIndex, endIndex, count
                )
            )
        }
        val result = ByteArray(rangeCount)
        if (rangeCount != 0) {
            val byteBuffer: ByteBuffer = data as ByteBuffer
            System.arraycopy(byteBuffer.array(), beginIndex, result, 0, rangeCount)
        }
        return result
    }

    /**
     * Appends at offset count after growing the CharArray; an empty string returns before any
     * capacity check.
     */
    fun writeString(text: String) {
        val charCount = text.length
        if (charCount == 0) {
            return
        }
        ensureCharCapacity(count, charCount)
        text.toCharArray(data as CharArray, count, 0, text.length)
        count += charCount
    }
}
