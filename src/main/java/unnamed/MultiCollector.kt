/*
 * A value collector whose emit behaviour depends on kind, with primary, secondary and extra
 * holding that behaviour's targets and inputs. Kinds 0 to 5 have their own branches in emit, and
 * any other kind goes to ContextSwitching.runWithContext. Kind 2 goes through showMessage and kind
 * 5 through settleToAnchor. The two secondary constructors fill the slots for kind 1 and kind 6.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.math.abs

/**
 * Collector whose behaviour is chosen by [kind]; the three slots hold the values that behaviour needs.
 */
class MultiCollector(
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
    @JvmField val kind: Int,
    @JvmField val extra: Any?
) : ValueCollector {

    /**
     * Kind 1 layout: matched goes into primary and receives the match result, conditions goes into
     * secondary, and currentItem goes into extra and receives each emitted item.
     */
    constructor(currentItem: MutableStateHolder, matched: MutableStateHolder, conditions: StateHolder) :
        this(matched, conditions, 1, currentItem)

    /**
     * Kind 6 layout, which falls through to the else branch of emit. The context's thread-context
     * elements are computed once here, and downstream is wrapped in an EmitBlock.
     */
    constructor(downstream: ValueCollector, context: CoroutineContext) : this(
        context,
        ThreadContexts.elementsOf(context),
        6,
        EmitBlock(downstream, null)
    )

    /**
     * The content is published to extra before the message is shown. The entry leaves the pending
     * set in secondary only after show returns, so a throwing show leaves it in the set.
     */
    suspend fun showMessage(entry: MessageEntry) {
        (extra as MutableStateHolder).setValue(entry.content)
        (primary as MessageHost).show(entry.message, entry.duration)
        @Suppress("UNCHECKED_CAST")
        (secondary as MutableSet<Any?>).remove(entry)
    }

    /**
     * A primary value with no anchor throws before any animation starts. The finally block still
     * runs, so the current value is resynced on failure or cancellation too.
     */
    suspend fun settleToAnchor(anchors: Map<*, *>) {
        try {
            val targetOffset = AnchorLookup.offsetOf(anchors, primary)
                ?: throw IllegalArgumentException("The target value must have an associated anchor.")
            (secondary as SwipeState).animateToOffset(targetOffset, extra as SwipeAnimationSpec)
        } finally {
            // Whatever happened, snap the current value to the anchor closest to the reached offset.
            val offset = (secondary as SwipeState).offsetHolder.floatValue()
            val closest = LinkedHashMap<Any?, Any?>()
            for ((key, value) in anchors) {
                // An anchor matches when its key lies within 0.5 of the reached offset. For
                // example, with offset 99.7 and anchors 0 and 100, only 100 matches, because the
                // distance is 0.3.
                if (abs((key as Number).toFloat() - offset) < 0.5f) {
                    closest[key] = value
                }
            }
            // The LinkedHashMap keeps the anchors' order, so the first matching key wins.
            val closestValue = closest.values.firstOrNull()
            val state = secondary as SwipeState
            // When no anchor is within 0.5, the current value is written back unchanged.
            state.updateCurrentValue(closestValue ?: state.currentValueHolder.getValue())
        }
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // A false input stores false without evaluating the predicate. A true input stores
                // the predicate's result on the pair's two values.
                val result = if (value as Boolean) {
                    @Suppress("UNCHECKED_CAST")
                    val predicate = (extra as MutableStateHolder).getValue() as (Any?, Any?) -> Any?
                    val pair = secondary as ValuePairState
                    predicate.invoke(pair.firstValue(), pair.secondHolder.getValue()) as Boolean
                } else {
                    false
                }
                (primary as MutableFlagHolder).setValue(result)
            }
            1 -> {
                val item = value as KeyedItem
                // Registry entries are pruned against the key of every current item, so they are
                // recomputed on each emit.
                val entriesByKey = ItemRegistry.entriesByKey
                val keys = entriesByKey.keys
                val items = (ItemRegistry.itemsState as ItemListState).items
                val currentKeys = items.map { (it as KeyedItem).descriptor.key }
                // Drop registered entries whose key no longer belongs to a current item.
                val staleKeys = keys.filter { !currentKeys.contains(it as String) }
                for (key in staleKeys) {
                    entriesByKey.remove(key)
                }
                StatusFlags.indicator.setEnabled(false)
                (extra as MutableStateHolder).setValue(item)
                val conditions = (secondary as StateHolder).getValue() as Iterable<*>
                // An empty conditions list yields false.
                val matched = conditions.any { Matchers.matches(item.descriptor, it as Condition) }
                (primary as MutableStateHolder).setValue(matched)
            }
            2 -> showMessage(value as MessageEntry)
            3 -> {
                // When no preference is stored under the key derived from secondary, extra's
                // string is emitted instead.
                val stored = (value as PreferenceValues).valueFor(AppFunctions.stringKey(secondary as String)) as String?
                (primary as ValueCollector).emit(stored ?: extra as String)
            }
            4 -> {
                val event = value as DepositEvent
                AppLogger.log("DepositMadeUseCase", MessageSupplier(event, 2), 1)
                val downstream = primary as ValueCollector
                val snapshot = FlowUtils.firstValue(secondary as AccountsSource) as AccountsSnapshot
                val code = event.currencyCode
                // The account is the first one whose currency code matches the event's code. If
                // none matches, the code throws before anything is emitted.
                val account = (snapshot.accounts as Iterable<*>).firstOrNull {
                    TextMatching.equalsText((it as UserAccount).details.currency.code, code)
                } as UserAccount?
                val currency = account?.details?.currency
                    ?: throw IllegalStateException("Currency with code $code is not found in user accounts")
                val rate = AppFunctions.convertedAmount(extra as RateProvider, code, event.amount) as Double?
                if (rate == null) {
                    AppLogger.log("DepositMadeUseCase", MessageSupplier(currency, 3), 1)
                }
                downstream.emit(DepositMade(event.amount, currency.code, rate))
            }
            5 -> settleToAnchor(value as Map<*, *>)
            else -> ContextSwitching.runWithContext(primary as CoroutineContext, value, secondary, extra as EmitBlock)
        }
    }
}
