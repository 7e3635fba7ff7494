/*
 * Bundles implementations of many unrelated interfaces behind one class, with kind fixed per
 * instance. The instance methods cover an empty bitmap cache, Conscrypt socket detection, Firebase
 * component wrapping, and a protobuf reader and writer that round-trip a preference map. The
 * companion holds shared instances and static helpers. These include a binary search over a
 * newline-separated suffix list, a timeout queue that scheduleTimeout fills and awaitTimeout
 * drains, and SharedPreferences utilities. The two timeout helpers share AsyncTimeout.head and its
 * condition. awaitTimeout dereferences head with !!, and scheduleTimeout creates it on first use.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.util.Log
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.components.ComponentRegistrar
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLSocket

/**
 * Within this class only then and toString read kind; every other method behaves the same for any
 * kind.
 */
class SharedUtils(@JvmField val kind: Int) : SwitchFunction, Converter, Transformer, OverriddenProvider, Continuation2,
    Continuation<Any?, Any?>, FailureHandler, BitmapCache, ComponentProcessor {

    /**
     * Instances built with no arguments get kind 24, which matches neither special case in then or
     * toString.
     */
    constructor() : this(24) {
        EntryTracker(0)
        HashMap<Any, Any>()
    }

    /**
     * Lookups always miss. Together with putInCache storing nothing and isReusable returning
     * false, this cache holds nothing.
     */
    override fun getFromCache(key: CacheKey): CacheValue? {
        return null
    }

    override fun onTrim(level: Int) {}

    override fun newSource(subscriptions: StateFlow): Flow {
        val block = StartWhenSubscribed(subscriptions, null)
        return SafeFlow(block)
    }

    override fun isReusable(bitmap: Bitmap): Boolean {
        return false
    }

    /**
     * Throws the same exception object, so its stack trace and cause stay intact.
     */
    override fun rethrowAsUnchecked(exception: SuspendFailure): Nothing {
        throw exception
    }

    override fun toIterable(source: Any?): Iterable<Any> {
        // A source that is not an IterableSource fails with ClassCastException.
        val holder = source as IterableSource
        return holder.content().items() as Iterable<Any>
    }

    override fun isSupportedSocket(sslSocket: SSLSocket): Boolean {
        // Case-sensitive prefix test on the runtime class name only.
        return sslSocket.javaClass.name.startsWith("com.google.android.gms.org.conscrypt.", false)
    }

    override fun findOpenSslSocketAdapter(sslSocket: SSLSocket): SocketAdapter {
        val socketClass: Class<*> = sslSocket.javaClass
        var sslSocketClass: Class<*>? = socketClass
        // Walk up the hierarchy until the OpenSSL implementation class is found.
        while (sslSocketClass!!.simpleName != "OpenSSLSocketImpl") {
            sslSocketClass = sslSocketClass.superclass
            if (sslSocketClass == null) {
                throw AssertionError("No OpenSSLSocketImpl superclass of socket of type $socketClass")
            }
        }
        // The adapter is built on the matching ancestor class, which may be the socket's own class
        // if its simple name already matches.
        return OpenSslSocketAdapter(sslSocketClass!!)
    }

    override fun putInCache(key: CacheKey, bitmap: Bitmap, sampled: Boolean, size: Int) {}

    /**
     * Keeps the input order. A component whose name is null passes through unchanged. A named one
     * is rebuilt from the same fields plus a TaskDispatcher holding the name and the original
     * component.
     */
    fun getComponentsWithRenamedKeys(registrar: ComponentRegistrar): List<DeviceInfoProvider> {
        val arrayList = ArrayList<DeviceInfoProvider>()
        for (component in registrar.components as List<DeviceInfoProvider>) {
            val name = component.name
            arrayList.add(if (name == null) component else DeviceInfoProvider(name, component.providedTypes, component.dependencies, component.instantiation, component.componentType, TaskDispatcher(3, name, component), component.publishedEvents))
        }
        return arrayList
    }

    /** Parses a protobuf preference map into frozen preferences. */
    fun readPreferences(input: RealBufferedSource): MutablePreferences {
        val stream = SourceStream(input, 2)
        val preferencesProto: PreferenceMapProto
        try {
            // Any parse error is rethrown as SuspendFailure with the proto exception as its cause.
            preferencesProto = PreferenceMapProto.parseFrom(stream)
        } catch (e: ProtoParseException) {
            throw SuspendFailure("Unable to parse preferences proto.", e)
        }
        // Built unfrozen so putValue is allowed, and checkNotFrozen confirms this before the loop
        // writes.
        val mutablePreferences = MutablePreferences(false)
        mutablePreferences.checkNotFrozen()
        val protoMap: Map<*, *> = preferencesProto.preferencesMap()
        for ((rawName, rawValue) in protoMap) {
            val name = rawName as String
            val value = rawValue as ProtoValue
            val valueCase = value.valueCase()
            // A valueCase of 0 becomes -1 and is rejected. Every other case is remapped through
            // ValueCaseMapping, so the branch numbers follow that table, not valueCase itself.
            when (if (valueCase == 0) -1 else ValueCaseMapping.ordinals[EnumSupport.ordinalOf(valueCase)]) {
                -1 -> throw SuspendFailure("Value case is null.")
                // Boolean, int and string entries use typed key helpers. Float, double, long,
                // string-set and bytes entries use a plain PreferenceKey with the same name.
                1 -> mutablePreferences.putValue(PreferenceKeys.booleanKey(name), value.booleanValue())
                2 -> mutablePreferences.putValue(PreferenceKey(name), value.floatValue())
                3 -> mutablePreferences.putValue(PreferenceKey(name), value.doubleValue())
                4 -> mutablePreferences.putValue(PreferenceKeys.intKey(name), value.intValue())
                5 -> mutablePreferences.putValue(PreferenceKey(name), value.longValue())
                6 -> mutablePreferences.putValue(PreferenceKeys.stringKey(name), value.stringValue())
                // toSet copies the strings into a new Set.
                7 -> mutablePreferences.putValue(PreferenceKey(name), value.stringSetValue().strings().toSet())
                8 -> {
                    val bytes = value.bytesValue()
                    val size = bytes.size()
                    val array: ByteArray
                    // An empty value shares ProtoInternal.emptyBytes instead of allocating. Any
                    // other size gets a fresh array that copyTo fills.
                    if (size == 0) {
                        array = ProtoInternal.emptyBytes
                    } else {
                        array = ByteArray(size)
                        bytes.copyTo(size, array)
                    }
                    mutablePreferences.putValue(PreferenceKey(name), array)
                }
                9 -> throw SuspendFailure("Value not set.")
                else -> throw UnmatchedBranchException(0)
            }
        }
        // Returns a second instance over a copied map with the flag set to true. Later changes to
        // the working instance therefore do not reach the result.
        return MutablePreferences(mutablePreferences.asMap().toMutableMap(), true)
    }

    /** Serializes the preferences as a protobuf preference map into [sink]. */
    @Throws(IOException::class)
    fun writePreferences(preferences: Any?, sink: RealBufferedSink): Unit {
        // An argument that is not MutablePreferences fails the cast.
        val preferencesMap: Map<*, *> = (preferences as MutablePreferences).asMap()
        val mapBuilder = PreferenceMapProto.newBuilder()
        for ((key, value) in preferencesMap) {
            val name = (key as PreferenceKey).name
            val protoValue: ProtoValue
            if (value is Boolean) {
                val valueBuilder = ProtoValue.newBuilder()
                // In every branch, copyOnWrite runs before the setter mutates the builder's
                // instance, and build follows.
                valueBuilder.copyOnWrite()
                ProtoValue.setBoolean(valueBuilder.instance as ProtoValue, value)
                protoValue = valueBuilder.build() as ProtoValue
            } else if (value is Float) {
                val valueBuilder = ProtoValue.newBuilder()
                valueBuilder.copyOnWrite()
                ProtoValue.setFloat(valueBuilder.instance as ProtoValue, value.toFloat())
                protoValue = valueBuilder.build() as ProtoValue
            } else if (value is Double) {
                val valueBuilder = ProtoValue.newBuilder()
                valueBuilder.copyOnWrite()
                ProtoValue.setDouble(valueBuilder.instance as ProtoValue, value.toDouble())
                protoValue = valueBuilder.build() as ProtoValue
            } else if (value is Int) {
                val valueBuilder = ProtoValue.newBuilder()
                valueBuilder.copyOnWrite()
                ProtoValue.setInteger(valueBuilder.instance as ProtoValue, value.toInt())
                protoValue = valueBuilder.build() as ProtoValue
            } else if (value is Long) {
                val valueBuilder = ProtoValue.newBuilder()
                valueBuilder.copyOnWrite()
                ProtoValue.setLong(valueBuilder.instance as ProtoValue, value.toLong())
                protoValue = valueBuilder.build() as ProtoValue
            } else if (value is String) {
                val valueBuilder = ProtoValue.newBuilder()
                valueBuilder.copyOnWrite()
                ProtoValue.setString(valueBuilder.instance as ProtoValue, value)
                protoValue = valueBuilder.build() as ProtoValue
            } else if (value is Set<*>) {
                val valueBuilder = ProtoValue.newBuilder()
                // The set is first built into a StringSetProto, and that built message is then
                // stored as the value.
                val setBuilder = StringSetProto.newBuilder()
                setBuilder.copyOnWrite()
                StringSetProto.addAllStrings(setBuilder.instance as StringSetProto, value)
                valueBuilder.copyOnWrite()
                ProtoValue.setStringSet(valueBuilder.instance as ProtoValue, setBuilder.build() as StringSetProto)
                protoValue = valueBuilder.build() as ProtoValue
            } else {
                if (value !is ByteArray) {
                    // Any unsupported type stops the whole write. A null value fails on value!!
                    // instead of reaching the message.
                    throw IllegalStateException("PreferencesSerializer does not support type: " + value!!.javaClass.name)
                }
                val valueBuilder = ProtoValue.newBuilder()
                // Passes the whole array, from offset 0 to its size.
                val bytes = ProtoBytes.copyFrom(value, 0, value.size)
                valueBuilder.copyOnWrite()
                ProtoValue.setBytes(valueBuilder.instance as ProtoValue, bytes)
                protoValue = valueBuilder.build() as ProtoValue
            }
            mapBuilder.copyOnWrite()
            // Entries go into the map builder one by one, in the input map's iteration order.
            PreferenceMapProto.mutableEntries(mapBuilder.instance as PreferenceMapProto).put(name, protoValue)
        }
        val message: ProtoMessage = mapBuilder.build()
        val stream = SinkStream(sink)
        val serializedSize = message.serializedSize(null)
        // The buffer is sized to the message but capped at 4096 bytes. A 10,000-byte message uses
        // 4096, and a 300-byte one uses 300.
        val bufferSize = if (serializedSize > 4096) 4096 else serializedSize
        val output = ProtoOutputStream(stream, bufferSize)
        message.writeTo(output)
        // Pushes bytes still buffered after writeTo to the sink. An empty buffer skips the flush.
        if (output.position > 0) {
            output.flushBuffer()
        }
        return Unit
    }

    companion object {
        /**
         * Pre-built instances that differ only in kind. INSTANCE_11 to INSTANCE_14 are
         * SharedHandlers, while the _ALT fields are SharedUtils with the same kind numbers.
         */
        @JvmField val INSTANCE_1 = SharedUtils(1)
        @JvmField val INSTANCE_2 = SharedUtils(2)
        @JvmField val INSTANCE_3 = SharedUtils(3)
        @JvmField val INSTANCE_4 = SharedUtils(4)
        @JvmField val INSTANCE_5 = SharedUtils(5)
        @JvmField val INSTANCE_6 = SharedUtils(6)
        @JvmField val INSTANCE_7 = SharedUtils(7)
        @JvmField val INSTANCE_8 = SharedUtils(8)
        @JvmField val INSTANCE_9 = SharedUtils(9)
        @JvmField val INSTANCE_11 = SharedHandlers(11)
        @JvmField val INSTANCE_12 = SharedHandlers(12)
        @JvmField val INSTANCE_13 = SharedHandlers(13)
        @JvmField val INSTANCE_14 = SharedHandlers(14)
        @JvmField val INSTANCE_11_ALT = SharedUtils(11)
        @JvmField val INSTANCE_12_ALT = SharedUtils(12)

        /**
         * Binary search over newline-separated entries in [bytes] for the domain formed by
         * [labels] starting at [labelIndex]; returns the matching entry or null.
         */
        @JvmStatic
        fun findPublicSuffix(bytes: ByteArray, labels: Array<ByteArray>, labelIndex: Int): String? {
            // high only moves to a line break and low only moves past an entry's end, so the range
            // stays on entry boundaries.
            var low = 0
            var high = bytes.size
            while (low < high) {
                // Back up to the line break before the midpoint, then find the end of that entry.
                var lineBreak = (low + high) / 2
                // Stops at -1 when the midpoint falls in the first entry, which makes start 0.
                while (lineBreak > -1 && bytes[lineBreak] != '\n'.code.toByte()) {
                    lineBreak--
                }
                val start = lineBreak + 1
                var end = start + 1
                // Requires every entry, the last one included, to end with a newline. Starting one
                // past start assumes each entry has at least one byte.
                while (bytes[end] != '\n'.code.toByte()) {
                    end++
                }
                val entryLength = end - start
                var currentLabel = labelIndex
                // expectDot inserts a '.' between labels, so labels [co, uk] compare as co.uk.
                var expectDot = false
                var labelByte = 0
                var entryByte = 0
                var compareResult = 0
                while (true) {
                    val labelValue: Int
                    if (expectDot) {
                        labelValue = '.'.code
                        expectDot = false
                    } else {
                        labelValue = labels[currentLabel][labelByte].toInt() and 0xff
                    }
                    // Compares unsigned byte values. The sign shows which side of this entry the
                    // domain sorts on.
                    compareResult = labelValue - (bytes[start + entryByte].toInt() and 0xff)
                    if (compareResult != 0) {
                        break
                    }
                    entryByte++
                    labelByte++
                    if (entryByte == entryLength) {
                        break
                    }
                    if (labels[currentLabel].size != labelByte) {
                        continue
                    }
                    if (currentLabel == labels.size - 1) {
                        break
                    }
                    currentLabel++
                    expectDot = true
                    // Set to -1 so that, after the dot is compared and labelByte is incremented,
                    // the next label starts at byte 0.
                    labelByte = -1
                }
                if (compareResult >= 0) {
                    if (compareResult > 0) {
                        low = end + 1
                        continue
                    }
                    // Trace: labels [co, uk] against entry co.uk match all 5 bytes, leaving 0
                    // bytes on each side, so the entry is returned. Labels [co] against com leave
                    // 0 label bytes but 1 entry byte, so the domain sorts first and high moves
                    // down.
                    val entryBytesLeft = entryLength - entryByte
                    var labelBytesLeft = labels[currentLabel].size - labelByte
                    for (index in currentLabel + 1 until labels.size) {
                        labelBytesLeft += labels[index].size
                    }
                    // More label bytes left means the domain runs past the entry and sorts after
                    // it, so low moves past end.
                    if (labelBytesLeft >= entryBytesLeft) {
                        if (labelBytesLeft <= entryBytesLeft) {
                            return String(bytes, start, entryLength, StandardCharsets.UTF_8)
                        }
                        low = end + 1
                        continue
                    }
                }
                // A negative result, or a domain shorter than the entry, means the target lies
                // before this entry.
                high = lineBreak
            }
            return null
        }

        /** Inserts [node] into the timeout queue ordered by remaining time, starting the watchdog if needed. */
        @JvmStatic
        fun scheduleTimeout(node: AsyncTimeout, timeoutNanos: Long, hasDeadline: Boolean) {
            // The first call creates the sentinel head and starts one daemon watchdog thread,
            // which does not keep the JVM running.
            if (AsyncTimeout.head == null) {
                AsyncTimeout.head = AsyncTimeout()
                val thread: Thread = Watchdog("Okio Watchdog")
                thread.isDaemon = true
                thread.start()
            }
            val now = System.nanoTime()
            if (timeoutNanos != 0L && hasDeadline) {
                // With both a timeout and a deadline, the earlier one wins. A 5,000 ns timeout and
                // a deadline 3,000 ns away give timeoutAt = now + 3,000.
                node.timeoutAt = Math.min(timeoutNanos, node.deadlineNanoTime() - now) + now
            } else if (timeoutNanos != 0L) {
                node.timeoutAt = timeoutNanos + now
            } else {
                // A zero timeout with no deadline leaves nothing to schedule and is rejected.
                if (!hasDeadline) {
                    throw AssertionError()
                }
                node.timeoutAt = node.deadlineNanoTime()
            }
            val remainingNanos = node.timeoutAt - now
            var prev = AsyncTimeout.head!!
            // Walks past every node expiring at or before this one, so equal times keep their
            // insertion order.
            while (true) {
                val next = prev.next ?: break
                if (remainingNanos < next.timeoutAt - now) {
                    break
                }
                prev = prev.next!!
            }
            node.next = prev.next
            prev.next = node
            // Signals only when the node became first, because only then must the waiting thread's
            // wake time move earlier.
            if (prev === AsyncTimeout.head) {
                AsyncTimeout.condition.signal()
            }
        }

        @JvmStatic
        fun keepPath(path: FilePath): Boolean {
            // Case-insensitive, so Foo.CLASS is dropped as well. Every other name is kept.
            return !path.name().endsWith(".class", true)
        }

        /**
         * Removes and returns the first expired node, returns the head when the queue stayed idle,
         * or returns null after waiting.
         */
        @JvmStatic
        @Throws(InterruptedException::class)
        fun awaitTimeout(): AsyncTimeout? {
            // head.next is the earliest node because scheduleTimeout keeps the list sorted by
            // timeoutAt.
            val node = AsyncTimeout.head!!.next
            if (node == null) {
                val startNanos = System.nanoTime()
                AsyncTimeout.condition.await(AsyncTimeout.idleTimeoutMillis, TimeUnit.MILLISECONDS)
                // Returns head only if the queue stayed empty for the whole idle period. A node
                // arriving, or an early wake, gives null.
                return if (AsyncTimeout.head!!.next == null && System.nanoTime() - startNanos >= AsyncTimeout.idleTimeoutNanos) AsyncTimeout.head else null
            }
            val now = System.nanoTime()
            val waitNanos = node.timeoutAt - now
            if (waitNanos > 0L) {
                // Returns null rather than the node, because the queue may have changed during the
                // wait.
                AsyncTimeout.condition.await(waitNanos, TimeUnit.NANOSECONDS)
                return null
            }
            // The node is unlinked and its next cleared before it is returned, so it leaves the
            // queue.
            AsyncTimeout.head!!.next = node.next
            node.next = null
            node.state = 2
            return node
        }

        @JvmStatic
        fun horizontalGradient(colors: List<*>): LinearGradient {
            val start = OffsetUtils.pack(0.0f, 0.0f)
            // The end at positive infinity on x, with y 0 at both ends, keeps the gradient
            // horizontal.
            val end = OffsetUtils.pack(Float.POSITIVE_INFINITY, 0.0f)
            return LinearGradient(colors, start, end, 0)
        }

        @JvmStatic
        fun getBrowserSignInPreferences(context: Context, s: String): SharedPreferences {
            // Each value of s gets its own private preferences file under a fixed prefix.
            return context.getSharedPreferences("com.google.firebase.auth.internal.browserSignInSessionStore.$s", Context.MODE_PRIVATE)
        }

        @JvmStatic
        fun clearPreferences(preferences: SharedPreferences) {
            val edit = preferences.edit()
            // Removals are staged on one editor and saved by a single apply, which updates memory
            // at once and writes to disk in the background.
            for (key in preferences.getAll().keys) {
                edit.remove(key)
            }
            edit.apply()
        }
    }

    override fun scaleRounded(x: ScalableValue, f: Float): Any {
        // Math.round on a Float gives an Int. For example, 2.4 scaled by 1.5 is 3.6, returned as
        // 4.
        return Math.round(ScaleUtils.readFloat(x) * f)
    }

    override fun apply2(container: ComponentContainer): Any {
        // Fetches the Executor registered under the Label qualifier and returns it wrapped.
        val executor = container.get(Qualified(Label::class.java, Executor::class.java)) as Executor
        return ExecutorWrapper(executor)
    }

    override fun then(task: Task<Any?>): Any? {
        // Kind 17 returns without looking at the task. Every other kind logs a failed task's
        // exception, and both paths return null.
        when (kind) {
            17 -> return null
            else -> {
                if (!task.isSuccessful) {
                    Log.e("FirebaseCrashlytics", "Error fetching settings.", task.exception)
                }
                return null
            }
        }
    }

    override fun toString(): String {
        return when (kind) {
            // Only kind 27 has a custom name; every other kind uses the inherited default.
            27 -> "SharingStarted.Lazily"
            else -> super.toString()
        }
    }
}
