/*
 * Produces a key or a label from owner on demand; kind picks which one, and owner must be
 * non-null.
 */
package unnamed

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class SelectionKeySupplier(
    @JvmField val owner: CompositeKey?,
    @JvmField val kind: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? =
        when (kind) {
            // Builds prefix:primary and adds #secondary only when secondary is non-empty. For
            // example, prefix a and primary b with an empty secondary give a:b.
            0 -> buildString {
                owner!!.let {
                    append(it.prefix)
                    append(':')
                    append(it.primaryLabel.value as String)
                    if (!it.secondary.isEmpty()) {
                        append('#')
                        append(it.secondaryLabel.value as String)
                    }
                }
            }

            // Kind 1 gives the secondary key, kind 2 the primary key, kind 3 the secondary label,
            // and any other kind the primary label.
            1 -> owner!!.secondary.key()
            2 -> owner!!.primary.key()
            3 -> owner!!.secondary.label()
            else -> owner!!.primary.label()
        }
}
