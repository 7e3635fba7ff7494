/*
 * A Function1 over DensityValue that ignores its argument; TRUE_PREDICATE is a shared one-argument
 * instance.
 */
package unnamed

import kotlin.jvm.internal.Lambda

// Predicate that accepts every value.
class TruePredicate(arity: Int) : Lambda<Boolean>(arity), Function1<DensityValue, Boolean> {

    override fun invoke(p1: DensityValue): Boolean = true

    companion object {
        val TRUE_PREDICATE = TruePredicate(1)
    }
}
