/*
 * Callback that brings a PM1's visibility and progress range in line with the captured values. It
 * launches OM1 work on the PM1's scope when those values change.
 */
package unnamed

import kotlin.jvm.internal.Ref

class SyncProgressAction(val `$this$sync`: PM1, val `$visible`: Boolean, val `$from`: Ref.FloatRef, val `$to`: Ref.FloatRef) : () -> Unit {
    override fun invoke() {
        val scope = `$this$sync`.a
        // On a visibility change, f is reset to 0 and OM1 animates toward h's current value when
        // showing, or toward 0 when hiding.
        if (`$this$sync`.b() != `$visible`) {
            `$this$sync`.d.value = `$visible`
            `$this$sync`.f.f(0.0f)
            val to = if (`$visible`) `$this$sync`.h.d() else 0.0f
            pK1.k0(scope, null, null, OM1(`$this$sync`, to, null), 3)
        }

        // g takes the from value on every call, whether or not anything else changed.
        `$this$sync`.g.f(`$from`.element)

        // Only a changed target updates h, and it animates toward it only while b() reports
        // visible, because a hidden PM1 picks up h on its next show.
        if (`$this$sync`.h.d() != `$to`.element) {
            `$this$sync`.h.f(`$to`.element)
            if (`$this$sync`.b()) {
                pK1.k0(scope, null, null, OM1(`$this$sync`, `$to`.element, null), 3)
            }
        }
    }
}
