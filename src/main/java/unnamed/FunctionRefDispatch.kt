/*
 * Packs many single-argument callables into one function-reference class. The mode fixed at
 * construction selects which branch invoke runs against the bound receiver. The branches cover
 * header and resolver lookups, enum-label text, HTTP client setup with timeouts, pull-distance
 * tracking, event-table pruning and hardware key handling. The name and signature passed to the
 * superclass do not affect what invoke does; only mode does.
 */
package unnamed

import android.view.KeyCharacterMap
import android.view.KeyEvent
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref

/**
 * Bound function reference; [mode] selects which target [invoke] calls on the bound receiver.
 */
class FunctionRefDispatch : FunctionReferenceImpl, Function1<Any?, Any?> {
    /**
     * Every invoke call branches on this value, so it has to match the receiver type the
     * constructor bound, or the cast in that branch throws.
     */
    val mode: Int

    /**
     * Binds the shared AcceptAllFilter instance with mode 10, so invoke returns true for any
     * argument.
     */
    constructor() : super(1, AcceptAllFilter.instance, AcceptAllFilter::class.java, "test", "test(Ljava/lang/Object;)Z", 0) {
        mode = 10
    }

    constructor(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, mode: Int) :
        super(arity, receiver, owner, name, signature, flags) {
        this.mode = mode
    }

    /**
     * Binds a HeaderMap2 receiver. Mode 2 labels the reference getAll and any other mode labels it
     * get, but invoke still follows mode alone.
     */
    constructor(receiver: Any?, mode: Int) : super(
        1,
        receiver,
        HeaderMap2::class.java,
        if (mode == 2) "getAll" else "get",
        if (mode == 2) "getAll(Ljava/lang/String;)Ljava/util/List;" else "get(Ljava/lang/String;)Ljava/lang/String;",
        0
    ) {
        this.mode = mode
    }

    /**
     * Modes 0 and 15 and every unlisted mode all call resolve and differ only in the cast applied
     * to the result.
     */
    override operator fun invoke(arg: Any?): Any? = when (mode) {
        0 -> (receiver as Resolver).resolve(arg) as ResolvedEntry?
        1 -> (receiver as HeaderMap2).getFirstValue(arg as String)
        2 -> (receiver as HeaderMap2).getValuesFor(arg as String)
        3 -> (receiver as HeaderSource).get(arg as String)
        4 -> (receiver as HeaderSource).getAll(arg as String)
        5 -> { (receiver as ErrorReporter2).report(arg as Throwable); kotlin.Unit }
        6 -> {
            val resolver = receiver as StringResolver
            val info = resolver.info
            // The indexer gives a position, and subtracting info.offset maps it into labels:
            // offset 1 and position 3 read labels[2]. An out-of-range or null entry yields the
            // fallback message.
            val id = (info.indexer.indexOf(arg) as Number).toInt()
            resolver.labels.getOrNull(id - info.offset) as String?
                ?: "The value $id of ${info.name} does not have a corresponding string representation"
        }
        7 -> {
            val timeouts = arg as TimeoutSettings?
            val config = (receiver as ClientHolder).config
            // Starts a builder from the shared client, gives it a new dispatcher and applies the
            // config block. Timeouts are then overridden only where the settings provide them.
            val builderHolder = ClientHolder.sharedClient.value as ClientBuilderHolder
            val builder = builderHolder.newBuilder()
            builder.dispatcher = RequestDispatcher()
            config.block.invoke(builder)
            // With null settings, the builder keeps whatever timeouts the config block set.
            timeouts?.let { settings ->
                settings.connectTimeoutMillis?.let { builder.connectTimeout = TimeConverter.durationMillis(it.toLong().takeUnless { it == Long.MAX_VALUE } ?: 0L, TimeUnit.MILLISECONDS) }
                settings.socketTimeoutMillis?.let {
                    // The socket timeout sets both the read and the write timeout.
                    val ms = it.toLong().takeUnless { it == Long.MAX_VALUE } ?: 0L
                    builder.readTimeout = TimeConverter.durationMillis(ms, TimeUnit.MILLISECONDS)
                    builder.writeTimeout = TimeConverter.durationMillis(ms, TimeUnit.MILLISECONDS)
                }
            }
            ClientBuilderHolder(builder)
        }
        8 -> (receiver as Resolver).table[arg]
        9 -> (receiver as Predicate2).test(arg)
        10 -> true
        11 -> {
            val delta = (arg as Number).toFloat()
            val model = receiver as ProgressModel
            // While refreshing, drag input is ignored and 0 is returned.
            if (model.isRefreshing()) 0.0f else {
                // Distance never goes below 0, so the returned amount is the change actually
                // applied: distance 5 with delta -8 becomes 0 and returns -5.
                val newDistance = (model.distance.getValue() + delta).coerceAtLeast(0.0f)
                val targetProgress = newDistance - model.distance.getValue()
                model.distance.setValue(newDistance)
                model.position.setValue(
                    if (model.adjustedDistance() <= model.threshold.getValue()) model.adjustedDistance()
                    else {
                        // Past the threshold the position grows with diminishing gain. With
                        // threshold 100 and adjusted distance 150, tension 0.5 gives 100 +
                        // 100*(0.5 - 0.0625) = 143.75. The cap of 2 limits the position to 200.
                        val tension = (Math.abs(model.adjustedDistance() / model.threshold.getValue()) - 1.0f).coerceIn(0.0f, 2.0f)
                        model.threshold.getValue() + model.threshold.getValue() * (tension - Math.pow(tension.toDouble(), 2.0).toFloat() / 4)
                    }
                )
                targetProgress
            }
        }
        12 -> {
            val sink = receiver as EventSink
            // Removal runs while holding the sink's lock, so it does not overlap other code
            // synchronized on the same sink.
            synchronized(sink) { sink.removeUpTo((arg as Number).toLong(), "events") }
            kotlin.Unit
        }
        13 -> {
            val sink = receiver as EventSink
            synchronized(sink) { sink.removeUpTo((arg as Number).toLong(), "identifys") }
            kotlin.Unit
        }
        14 -> {
            val sink = receiver as EventSink
            synchronized(sink) {
                // The interceptor table is pruned only when the sink's version is 4 or higher;
                // otherwise this mode does nothing.
                if (sink.version >= 4) {
                    sink.removeUpTo((arg as Number).toLong(), "identify_interceptor")
                }
            }
            kotlin.Unit
        }
        15 -> (receiver as Resolver).resolve(arg) as Int?
        16 -> {
            // Returns whether the key event was consumed. A printable key-down inserts text; other
            // key-downs that map to a command edit the text or move the selection.
            val keyEventHolder = (arg as KeyEventHolder).nativeEvent
            val processor = receiver as KeyInputProcessor
            var consumed = false
            // Only a key-down carrying a non-control character is treated as typed text.
            val keyAction = if (keyEventHolder.action == KeyEvent.ACTION_DOWN && !Character.isISOControl(keyEventHolder.unicodeChar)) {
                val combiner = processor.accentCombiner
                val unicodeChar = keyEventHolder.unicodeChar
                // A combining accent is remembered and merged into the next typed character.
                val char: Int? = if ((unicodeChar and KeyCharacterMap.COMBINING_ACCENT) != 0) {
                    combiner.pendingAccent = unicodeChar and KeyCharacterMap.COMBINING_ACCENT_MASK
                    null
                } else {
                    val accent = combiner.pendingAccent
                    if (accent != null) {
                        combiner.pendingAccent = null
                        // getDeadChar returns 0 when the accent cannot combine with the character;
                        // then the plain character is typed and the accent is dropped.
                        KeyCharacterMap.getDeadChar(accent, unicodeChar).takeUnless { it == 0 } ?: unicodeChar
                    } else unicodeChar
                }
                // A lone combining accent yields no action, so the event falls through to the
                // command path below.
                char?.let { KeyAction(StringBuilder().appendCodePoint(it).toString(), 1) }
            } else null
            val keyContext = processor.selectionState
            val playerState = processor.editable
            if (keyAction != null) {
                // Text is inserted only when the field is editable; otherwise the event is left
                // unconsumed.
                if (playerState) {
                    processor.applyCommands(listOf(keyAction))
                    keyContext.cachedX = null
                    consumed = true
                }
            } else if (BitUtils.sameType(KeyEventUtil.typeOf(keyEventHolder), 2)) {
                val keyCode = processor.keyMapping.map(keyEventHolder)
                // A mapping result of 0 means no command, and the event stays unconsumed.
                if (keyCode != 0) {
                    // Commands that change the text need an editable field; the rest only move the selection.
                    val isEditing = when (keyCode) {
                        in 1..17, in 26..43 -> false
                        in 18..25, in 44..48 -> true
                        else -> throw NullPointerException()
                    }
                    if (!isEditing || playerState) {
                        // The command action receives this flag, and its final value becomes the
                        // result.
                        val shouldConsume = Ref.BooleanRef()
                        shouldConsume.element = true
                        val commandAction = KeyCommandAction(keyCode, processor, shouldConsume)
                        val layout = processor.layoutState.currentLayout()
                        val currentValue = processor.value
                        val offsetMapping = processor.offsetMapping
                        val selectionContext = KeyContext(currentValue, offsetMapping, layout, keyContext)
                        commandAction.invoke(selectionContext)
                        // onValueChange fires only if the selection or the text differs. The
                        // update copies the current value with the new text and selection.
                        if (!RangeUtil.sameRange(selectionContext.selection, currentValue.selection) || selectionContext.text != currentValue.text) {
                            val newSelection = selectionContext.selection
                            processor.onValueChange.invoke(StateUpdate.copyOf(currentValue, selectionContext.text, newSelection, 4))
                        }
                        // A snapshot is forced after every command that runs, whether or not
                        // anything changed.
                        processor.undoManager?.let { it.forceSnapshot = true }
                        consumed = shouldConsume.element
                    }
                }
            }
            consumed
        }
        else -> (receiver as Resolver).resolve(arg) as Int?
    }
}
