/*
 * A base holder with two untyped slots, first and second, whose meaning depends on the type tag
 * each constructor sets. Tag 2 holds a receiver owner, 3 a context with a menu-wrapper cache, 4 a
 * name and bundle, 5 a fragment operation and signal, and 6 header content with parameters. The
 * int constructor makes tag 1 an index-pair buffer and any other tag a flow with its state
 * wrapper. Each method casts the slots to the shapes its tag needs, so calling it on a holder of
 * another tag can fail on the cast.
 */
package unnamed

import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.view.MenuItem

abstract class TaggedHolder {
    @JvmField
    val type: Int

    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    constructor(owner: ReceiverOwner?) {
        this.type = 2
        this.second = owner
    }

    constructor(context: Context?) {
        this.type = 3
        this.first = context
    }

    constructor(typeName: String, data: Bundle) {
        this.type = 4
        this.first = typeName
        this.second = data
    }

    constructor(operation: FragmentOperation, signal: CancelSignal) {
        this.type = 5
        this.first = operation
        this.second = signal
    }

    constructor(content: String, parameters: List<*>) {
        this.type = 6
        this.first = content
        this.second = parameters
    }

    /**
     * Tag 1 gets one two-element array that storePair reuses. Every other tag, including numbers
     * the other constructors use, gets a new flow wrapped in a DepositStateFlow.
     */
    constructor(type: Int) {
        this.type = type
        when (type) {
            1 -> {
                this.second = IntArray(2)
            }
            else -> {
                val flow = ResourceCloser.createFlow(1, 0, null, 6)
                this.first = flow
                this.second = DepositStateFlow(flow)
            }
        }
    }

    /**
     * The receiver lives in first and its owner in second. first is cleared even when the context
     * reports that the receiver was not registered, so the next registerReceiver creates a new
     * receiver.
     */
    open fun unregisterReceiver() {
        val receiver = this.first as HolderBroadcastReceiver?
        if (receiver != null) {
            try {
                (this.second as ReceiverOwner).context.unregisterReceiver(receiver)
            } catch (ex: IllegalArgumentException) {
                // the receiver was not registered
            }
            this.first = null
        }
    }

    /**
     * The operation completes only when this call removed the signal and the set is then empty. A
     * repeated call removes nothing and so does not complete it again.
     */
    open fun removeSignal() {
        val fragmentOperation = this.first as FragmentOperation
        val signal = this.second as CancelSignal
        val signals = fragmentOperation.signals
        if (signals.remove(signal) && signals.isEmpty()) {
            fragmentOperation.complete()
        }
    }

    open fun wrapMenuItem(menuItem: MenuItem?): MenuItem? {
        // Anything that is not a CompatMenuItem, including null, is returned unchanged.
        if (menuItem !is CompatMenuItem) {
            return menuItem
        }
        // The cache is created lazily and keeps one wrapper per compat item, which later calls
        // reuse.
        if (this.second == null) {
            this.second = SmallArrayMap<CompatMenuItem, MenuItem>(0)
        }
        @Suppress("UNCHECKED_CAST")
        val wrappers = this.second as SmallArrayMap<CompatMenuItem, MenuItem>
        var wrapper = wrappers.get(menuItem)
        if (wrapper == null) {
            wrapper = WrappedMenuItem(this.first as Context, menuItem)
            wrappers.put(menuItem, wrapper)
        }
        return wrapper
    }

    open fun storePair(start: Int, end: Int): IntArray? {
        // Negative or equal bounds give null. For example, (3, 7) returns the shared array [3, 7],
        // which the next valid call overwrites.
        if (start >= 0 && end >= 0 && start != end) {
            val pair = this.second as IntArray
            pair[0] = start
            pair[1] = end
            return pair
        }
        return null
    }

    open fun getText(): String {
        val text = this.first as String?
        if (text != null) {
            return text
        }
        throw UninitializedPropertyAccessException("lateinit property text has not been initialized")
    }

    open fun isVisibilityChanging(): Boolean {
        val fragmentOperation = this.first as FragmentOperation
        val view = fragmentOperation.fragment.mView
        val viewState = ViewStates.from(view)
        val finalState = fragmentOperation.finalState
        // Returns false only when the two states differ and one of them is VISIBLE. Equal states,
        // or two different states that are both not VISIBLE, give true.
        if (viewState != finalState) {
            val visible = ViewState.VISIBLE
            if (viewState == visible || finalState == visible) {
                return false
            }
        }
        return true
    }

    open fun getParameter(name: String): String? {
        @Suppress("UNCHECKED_CAST")
        val list = this.second as List<HeaderParameter>
        val last = list.lastIndex
        if (last >= 0) {
            var index = 0
            while (true) {
                val parameter = list[index]
                // Returns the value of the first parameter, scanning from index 0, whose name
                // StringPrefixMatcher accepts against name. An empty list gives null.
                if (StringPrefixMatcher.matches(parameter.name, name)) {
                    return parameter.value
                }
                if (index == last) {
                    return null
                }
                ++index
            }
        }
        return null
    }

    open fun registerReceiver() {
        // Any current receiver is removed first, so the context never holds two. If the subclass's
        // filter has no actions, nothing is registered and first stays null.
        this.unregisterReceiver()
        val intentFilter = this.createIntentFilter()
        if (intentFilter.countActions() == 0) {
            return
        }
        if (this.first == null) {
            this.first = HolderBroadcastReceiver(this, 0)
        }
        (this.second as ReceiverOwner).context.registerReceiver(this.first as HolderBroadcastReceiver, intentFilter)
    }

    abstract fun createIntentFilter(): IntentFilter

    abstract fun getIntArray(index: Int): IntArray?

    abstract fun getItemCount(): Int

    abstract fun onUpdate()

    abstract fun getIndices(index: Int): IntArray?

    override fun toString(): String {
        when (this.type) {
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val list = this.second as List<HeaderParameter>
                var s = this.first as String
                if (!list.isEmpty()) {
                    // "; " + name + "=" adds three characters per parameter
                    var length = s.length
                    for (parameter in list) {
                        length += parameter.name.length + 3 + parameter.value.length
                    }
                    val sb = StringBuilder(length)
                    sb.append(s)
                    val last = list.lastIndex
                    if (last >= 0) {
                        var index = 0
                        while (true) {
                            val parameter = list[index]
                            sb.append("; ")
                            sb.append(parameter.name)
                            sb.append("=")
                            val value = parameter.value
                            // For example, content "a" with parameter (x, "") gives a; x=""
                            // because an empty value is always quoted.
                            if (this.needsQuoting(value)) {
                                sb.append(this.quote(value))
                            } else {
                                sb.append(value)
                            }
                            if (index == last) {
                                break
                            }
                            ++index
                        }
                    }
                    s = sb.toString()
                }
                return s
            }
            else -> {
                return super.toString()
            }
        }
    }

    // true when the value is already wrapped in quotes and every inner quote is escaped
    private fun isQuotedSafe(s: String): Boolean {
        // Walks each quote after the opening one. Reaching the last character means this is the
        // closing quote, and any inner quote must follow an odd number of backslashes, so "a\"b"
        // passes and "a"b" fails. The backslash scan stops at the opening quote at index 0, and
        // indexOf always finds the final quote, so neither can run out of bounds.
        if (s.length >= 2 && s.first() == '"' && s.last() == '"') {
            var start = 1
            do {
                val index = s.indexOf('"', start)
                if (index == s.lastIndex) {
                    return true
                }
                var backslashes = 0
                var position = index - 1
                while (s[position] == '\\') {
                    ++backslashes
                    --position
                }
                if (backslashes % 2 == 0) {
                    return false
                }
                start = index + 1
            } while (start < s.length)
            return true
        }
        return false
    }

    private fun quote(s: String): String {
        // Tab, CR, LF, backslash and quote are escaped, so every inner quote follows an odd run of
        // backslashes, as isQuotedSafe requires.
        val sb = StringBuilder("\"")
        val length = s.length
        for (i in 0 until length) {
            val ch = s[i]
            when (ch) {
                '\t' -> sb.append("\\t")
                '\r' -> sb.append("\\r")
                '\n' -> sb.append("\\n")
                '\\' -> sb.append("\\\\")
                '"' -> sb.append("\\\"")
                else -> sb.append(ch)
            }
        }
        sb.append("\"")
        return sb.toString()
    }

    private fun needsQuoting(s: String): Boolean {
        // An empty value is quoted so that it prints as "" rather than nothing after the equals
        // sign.
        if (s.length == 0) {
            return true
        }
        if (this.isQuotedSafe(s)) {
            return false
        }
        for (i in 0 until s.length) {
            if (HeaderChars.separators.contains(s[i])) {
                return true
            }
        }
        return false
    }
}
