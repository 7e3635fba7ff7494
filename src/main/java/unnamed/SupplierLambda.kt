/*
 * Index 0 returns Wrappers.wrap of owner.social. Any other index returns a new OwnerWrapper around
 * owner.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class SupplierLambda(val owner: OwnerHolder, val caseIndex: Int) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        return when (this.caseIndex) {
            0 -> Wrappers.wrap(owner.social)
            else -> OwnerWrapper(owner)
        }
    }
}
