/*
 * Supplies one stateless zero-argument function whose every invocation yields false.
 */
package unnamed

import kotlin.jvm.internal.Lambda

object AlwaysFalseSupplier : Lambda<Boolean>(0), Function0<Boolean> {
    override fun invoke(): Boolean {
        return false
    }
}
