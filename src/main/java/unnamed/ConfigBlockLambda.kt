/*
 * Behaves as two different one-argument functions chosen by kind. Kind 0 returns Unit after
 * changing the receiver, while any other kind returns a Boolean, so callers must know which kind
 * they built.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ConfigBlockLambda(
    val target: Cancellable,
    val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    // kind 0 sets up the semantics of a receiver; any other kind matches an entry against target
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val receiver = p1 as PropertyReceiver
                // Sets the mode key to a fresh PoliteOption and registers an accessibility action
                // that wraps target with code 4 and has a null label.
                val delegates = SemanticsDelegates.properties
                val cursorKey = SemanticsKeys.modeKey
                val delegate = SemanticsDelegates.properties[3]
                cursorKey.setValue(
                    receiver,
                    PoliteOption(),
                )
                val action = TargetAction(target, 4)
                receiver.set(
                    SemanticsActions.actionKey,
                    AccessibilityAction(
                        null,
                        action,
                    ),
                )
                Unit
            }
            else -> (p1 as TargetEntry).target == target
        }
    }
}
