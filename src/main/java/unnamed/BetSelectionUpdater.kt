/*
 * Coroutine body that clears a stored bet selection. If stateHolder has a value, that value is
 * wrapped in a RemoveAction when clearOnNull is true, or a CancelEvent otherwise, and handed to
 * onSelect; after that the holder is set to null. label records whether this is the first run or a
 * resume after the handler suspended. savedHolder carries the holder across that suspension.
 */
package unnamed

class BetSelectionUpdater(
    @JvmField val stateHolder: FlowTransform2<BetSelection?>,
    @JvmField val clearOnNull: Boolean,
    @JvmField val onSelect: ColorScheme?,
    completion: Continuation<*>?
) : SuspendLambda2(2, completion), Function2<CoroutineScope, Continuation<*>, Any?> {

    @JvmField
    var savedHolder: FlowTransform2<BetSelection?>? = null

    @JvmField
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        // Each invocation gets a fresh instance, so every run starts at label 0.
        return BetSelectionUpdater(stateHolder, clearOnNull, onSelect, completion)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<*>): Any? {
        return (create(
            value = p1,
            completion = p2
        ) as BetSelectionUpdater).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val stateHolder = this.stateHolder
                val stored = stateHolder.value
                // With nothing stored, no action is sent and the holder is left untouched.
                if (stored != null) {
                    val action: SelectionAction =
                        if (clearOnNull) RemoveAction(stored) else CancelEvent(stored)
                    val handler = onSelect
                    if (handler != null) {
                        savedHolder = stateHolder
                        // label is set before the call so that a resume after suspension goes to
                        // branch 1, which finishes the clearing.
                        label = 1
                        if (handler.handle(action, this) === suspended) {
                            return suspended
                        }
                    }
                    // Reached when there is no handler, or when the handler returned without
                    // suspending.
                    stateHolder.value = null
                }
            }
            1 -> {
                val stateHolder = savedHolder
                ResultChecks.throwOnFailure(result)
                stateHolder!!.value = null
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
