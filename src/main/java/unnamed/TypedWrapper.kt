/*
 * Holds one object in left plus a boolean flag, and reuses them for unrelated roles picked by the
 * constructor and type: a menu callback over an ActionBarHost, a comma-separated index list in a
 * StringBuilder, a text writer over a BufferHolder, a direction check guarded by a
 * MultiInstanceHolder, and a broadcast receiver registration. Each role casts left to the type it
 * expects, so a method meant for another role fails at the cast. The flag means something
 * different per role: a re-entry guard when closing menus, a first-item marker for index lists,
 * the fallback answer of the direction check. The companion's current instance carries receiver
 * state from registerReceiver to unregisterReceiver.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.google.android.gms.internal.firebase_auth_api.zzags
import java.util.ArrayList
import java.util.HashMap

/**
 * Shared holder whose [left] value and [flag] are interpreted according to [type].
 */
open class TypedWrapper(@JvmField var left: Any?, @JvmField var type: Int) : IndexConsumer, MenuCallback {

    /**
     * Defaults to false; the BufferHolder and StringBuilder constructors set it true, and the
     * others copy it from their boolean argument.
     */
    @JvmField
    var flag: Boolean = false

    constructor() : this(null, 8)

    constructor(writer: BufferHolder) : this(writer, 2) {
        flag = true
    }

    /**
     * The message is accepted but not stored; the error becomes [left].
     */
    constructor(result: Boolean, message: String?, error: Exception?) : this(error, 0) {
        this.flag = result
    }

    constructor(descriptors: List<*>, isInsertion: Boolean) : this(descriptors, 3) {
        this.flag = isInsertion
    }

    constructor(data: MultiInstanceHolder?, enabled: Boolean) : this(data, 6) {
        this.flag = enabled
    }

    /**
     * Lets the caller choose the type; with type 4 the flag makes toString report FALL_THROUGH.
     */
    constructor(data: Any?, fallThrough: Boolean, type: Int) : this(data, type) {
        this.flag = fallThrough
    }

    /**
     * Type 5 with the flag true, so the first appendValue call writes no leading separator.
     */
    constructor(cData: StringBuilder) : this(cData, 5) {
        flag = true
    }

    /**
     * If a close is already in progress the flag is true and the call returns at once, so the
     * onPanelClosed callback below cannot re-enter this teardown.
     */
    override fun onMenuClosed(menu: PanelMenu, allClosing: Boolean) {
        if (this.flag) {
            return
        }
        this.flag = true
        val host = this.left as ActionBarHost
        // Each teardown step is skipped when its menu view, presenter or popup is null, or when
        // the popup is not showing.
        val actionBar = host.decorToolbar.toolbar.menuView
        if (actionBar != null) {
            val presenter = actionBar.E
            if (presenter != null) {
                presenter.hideOverflow()
                val popupHelper = presenter.overflowPopup
                if (popupHelper != null && popupHelper.isShowing()) {
                    popupHelper.popup.dismiss()
                }
            }
        }
        // Notifies the window callback with the same feature number 108 that onMenuOpened passes.
        host.windowCallback.onPanelClosed(108, menu)
        this.flag = false
    }

    /**
     * The flag marks that nothing has been appended yet: starting true, indices 3 then 7 give "3,
     * 7"; starting false, the first call already writes ", 3".
     */
    override fun appendValue(owner: IndexOwner, index: Int) {
        if (this.flag) {
            this.flag = false
        } else {
            (this.left as StringBuilder).append(", ")
        }
        (this.left as StringBuilder).append(index)
    }

    fun isFlagSet() : Boolean {
        return flag
    }

    fun setFlag() {
        flag = true
    }

    fun isRtl(start: Int, end: CharSequence?): Boolean {
            // Rejects a null sequence, a negative start, or a start beyond the sequence length
            // with IllegalArgumentException.
            if (end == null || start < 0 || end.length - start < 0) {
                throw IllegalArgumentException()
            }
            // A null left skips the scan and returns the flag.
            if (this.left as MultiInstanceHolder? != null) {
                var counter = 2
                // Only indices 0 until start are scanned, and only the first character with a
                // strong direction decides; once counter leaves 2, later characters are ignored.
                for (i in 0 until start) {
                    if (counter == 2) {
                        val ch = end.get(i)
                        val directionality = Character.getDirectionality(ch)
                        val heuristic = DirectionHeuristics.defaultWrapper
                        // Under Character's directionality constants, 0, 14 and 15 are
                        // left-to-right kinds and 1, 2, 16 and 17 right-to-left kinds; every other
                        // kind is neutral and keeps counter at 2.
                        when (directionality) {
                            0.toByte() -> counter = 1
                            1.toByte(), 2.toByte() -> counter = 0
                            14.toByte(), 15.toByte() -> counter = 1
                            16.toByte(), 17.toByte() -> counter = 0
                            else -> counter = 2
                        }
                    }
                }

                // Counter 0 gives true and 1 gives false, while 2, meaning no strong character,
                // falls back to the flag; for "ab" with start 2, 'a' is left-to-right, so the
                // result is false.
                if (counter != 0) {
                    return if (counter != 1) isFlagSet() else false
                }
                return true
            }

            return isFlagSet()
    }

    fun clearFlag() {
        this.flag = false
    }

    fun resetFlag() {
        this.flag = false
    }

    /**
     * Numbers are written as decimal text; byte, short and int are widened to Long first, so a
     * byte of -5 writes "-5".
     */
    fun writeByte(b: Byte) {
        (left as BufferHolder).append(b.toLong().toString())
    }

    /**
     * Capacity for one char at count is requested first because the char is stored straight into
     * data, then count moves past it.
     */
    fun writeChar(c: Char) {
        val writer = left as BufferHolder
        writer.ensureCharCapacity(writer.count, 1)
        (writer.data as CharArray)[writer.count++] = c
    }

    fun writeInt(i: Int) {
        (left as BufferHolder).append(i.toLong().toString())
    }

    fun writeLong(l: Long) {
        (left as BufferHolder).append(l.toString())
    }


    fun writeString(v: String) {
        (left as BufferHolder).append(v)
    }

    fun writeShort(s: Short) {
        (left as BufferHolder).append(s.toLong().toString())
    }

    /**
     * Writes the value in quotes, escaping characters marked in [EscapeTables].
     */
    fun writeQuotedString(value: String) {
        val writer = left as BufferHolder
        // Room for the value plus both quotes is reserved before anything is copied into data.
        val valueSize = value.length + 2
        writer.ensureCharCapacity(writer.count, valueSize)

        val valueCharacters = writer.data as CharArray
        // With count 10 and a value of length 3, the opening quote goes at 10, the value at 11 to
        // 13, the closing quote at 14, and count ends at 15 when nothing needs escaping.
        val quoteOffset = writer.count
        val currentOffset = quoteOffset + 1

        valueCharacters[quoteOffset] = '\"'

        val valueLength = value.length
        value.toCharArray(valueCharacters, currentOffset, 0, valueLength)

        var i = currentOffset
        val length = valueLength + currentOffset
        // This first pass only looks for a character whose marker is nonzero; characters at or
        // past the table size are never escaped.
        while (i < length) {
            val c = valueCharacters[i]
            if (c.code < EscapeTables.markers.size && EscapeTables.markers[c.code].toInt() != 0) {
                val last = i
                val start = currentOffset
                // From the first marked character on, the value is rewritten from the source
                // string at the same position, so earlier characters stay where the plain copy put
                // them.
                for (j in last - start until (value.length)) {
                    writer.ensureCharCapacity(i, 2)
                    val c2 = value[j]
                    if (c2.code < EscapeTables.markers.size) {
                        val code = EscapeTables.markers[c2.code]
                        if (code.toInt() != 0) {
                            // Marker 1 replaces the char with the whole string from replacements;
                            // any other nonzero marker writes a backslash followed by the marker
                            // value read as a char.
                            if (code == 1.toByte()) {
                                val replacement = EscapeTables.replacements[c2.code]!!
                                writer.ensureCharCapacity(i, replacement.length)
                                replacement.toCharArray(writer.data as CharArray, i, 0, replacement.length)
                                writer.count = i + replacement.length
                                i = writer.count
                            } else {
                                val data = writer.data as CharArray
                                data[i] = '\\'
                                data[i + 1] = code.toInt().toChar()
                                i += 2
                                writer.count = i
                            }
                        } else {
                            (writer.data as CharArray)[i] = c2
                            i++
                        }
                    } else {
                        (writer.data as CharArray)[i] = c2
                        i++
                    }
                }
                // The closing quote goes after the last written char and count moves past it, as
                // the plain path below does when nothing was escaped.
                writer.ensureCharCapacity(i, 1)
                (writer.data as CharArray)[i] = '\"'
                writer.count = i + 1
                return
            }

            i++
        }

        valueCharacters[length] = '\"'
        writer.count = length + 1

    }

    companion object {
        @JvmField
        val EMPTY_OBJECT = TypedWrapper(true, null, null)

        /**
         * Must hold a wrapper before unregisterReceiver is called, since that method dereferences
         * it with !! and unregisters whatever receiver that wrapper keeps in left.
         */
        @JvmField
        var current : TypedWrapper? = null

        @JvmStatic
        fun fromAssertionIntent(intent: Intent): AssertionResult {
            // The assertion bytes are read from the intent extra and parsed with the zzags
            // creator; a missing extra makes the !! throw NullPointerException instead of
            // returning a result.
            AnnotationUtils.checkNotNull(intent)
            val creator = zzags.CREATOR
            val bytes = intent.getByteArrayExtra("com.google.firebase.auth.internal.VERIFY_ASSERTION_REQUEST")
            return AssertionResult.from(
                (if (bytes == null) null else ParcelBytes.deserialize(bytes, creator) as zzags)!!.zzc(true)
            )
        }

        @JvmStatic
        public fun unregisterReceiver(context: Context) {
            // The flag is cleared even when no receiver is held, and in that case nothing else
            // changes.
            current!!.flag = false
            val receiverCurrent = current!!.left
            if (receiverCurrent as BroadcastReceiver? == null) {
                return
            }
            val bc = ModuleContext.getInstance(context)
            val unregister = current!!.left as BroadcastReceiver
            // Locks the same receivers map as registerReceiver, so the two bookkeeping passes
            // never interleave.
            synchronized(bc.receivers as HashMap<*, *>) {
                val filters = (bc.receivers as HashMap<Any?, Any?>).remove(unregister) as ArrayList<*>?
                if (filters == null) {
                    return@synchronized
                }
                // Lists are walked from the end so removeAt does not shift entries still to be
                // visited.
                for (index1 in filters.size - 1 downTo 0) {
                    val filter = filters.get(index1) as ReceiverEntry
                    filter.removed = true
                    for (index2 in 0 until filter.filter.countActions()) {
                        val action = filter.filter.getAction(index2)
                        val filters2 = (bc.actions as HashMap<Any?, Any?>).get(action) as ArrayList<*>?
                        if (filters2 != null) {
                            for (index3 in filters2.size - 1 downTo 0) {
                                val filter2 = filters2.get(index3) as ReceiverEntry
                                // Matching is by identity, so every entry of this receiver for the
                                // action goes, including duplicates from repeated registration; an
                                // action whose list becomes empty is removed from the map.
                                if (filter2.receiver === unregister) {
                                    filter2.removed = true
                                    filters2.removeAt(index3)
                                }
                            }
                            if (filters2.size <= 0) {
                                (bc.actions as HashMap<Any?, Any?>).remove(action)
                            }
                        }
                    }
                }
            }
            // Cleared last, so a second call only clears the flag and returns.
            current!!.left = null
        }
    }

    fun onStart() {
    }

    fun onStop() {
    }

    fun onReset() {
    }

    /**
     * Stores the receiver in left so a later unregisterReceiver on current can find it, and
     * registers it for one fixed auth action.
     */
    fun registerReceiver(host: HostActivity, receiver: BroadcastReceiver) {
        this.left = receiver
        val bc = ModuleContext.getInstance(host)
        val filter = IntentFilter("com.google.firebase.auth.ACTION_RECEIVE_FIREBASE_AUTH_INTENT")
        synchronized(bc.receivers as HashMap<*, *>) {
            val filter2 = ReceiverEntry(filter, receiver)
            // The same entry object goes into the receiver's list and into each action's list, so
            // marking it removed is seen through either map.
            var filters = (bc.receivers as HashMap<Any?, Any?>).get(receiver) as ArrayList<Any?>?
            if (filters == null) {
                filters = ArrayList(1)
                (bc.receivers as HashMap<Any?, Any?>).put(receiver, filters)
            }
            // A repeat registration adds another entry rather than replacing the first.
            filters.add(filter2)
            for (index in 0 until filter.countActions()) {
                val action = filter.getAction(index)
                var filters2 = (bc.actions as HashMap<Any?, Any?>).get(action) as ArrayList<Any?>?
                if (filters2 == null) {
                    filters2 = ArrayList(1)
                    (bc.actions as HashMap<Any?, Any?>).put(action, filters2)
                }

                filters2.add(filter2)
            }
        }
    }

    override fun toString(): String {
        when (this.type) {
            // Only type 4 has custom text: FALL_THROUGH when the flag is set, otherwise left's
            // text, which is "null" for a null left.
            4 -> return if (flag) "FALL_THROUGH" else this.left.toString()
            else -> return super.toString()
        }
    }

    override fun onMenuOpened(menu: PanelMenu): Boolean {
        (this.left as ActionBarHost).windowCallback.onMenuOpened(108, menu)
        return true
    }
}
