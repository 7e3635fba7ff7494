/*
 * Sets the enabled semantics key on the receiver to the stored flag.
 */
package unnamed

class EnabledSetter(val enabled: Boolean) : (SemanticsReceiver) -> kotlin.Unit {
    override fun invoke(receiver: SemanticsReceiver) {
        SemanticsKeys.enabledKey.set(receiver, enabled)
    }
}
