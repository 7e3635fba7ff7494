/*
 * Event listener holding an atomic state: updateState writes it, and state reads it back through
 * the holder's flow.
 */
package unnamed

abstract class StateBackedMessage<T1>(
    initialValue: T1,
    messageType: KClassRef
) : EventListener<StateBackedMessage<T1>, T1>(messageType) {
    val value: AtomicState<T1> = initialValue.stateOf()
    val holder: AccountState = AccountState(value)
    val state: T1
        get() = (holder.flow as AtomicState<T1>).value

    fun updateState(newValue: T1) {
        value.set(newValue)
    }
}
