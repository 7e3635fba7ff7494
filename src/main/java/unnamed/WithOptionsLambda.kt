/*
 * Configures the given Qb0 by calling g with OI.c, then h with ONLY_NON_SYNTHESIZED.
 */
package unnamed

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

object WithOptionsLambda : Lambda<Unit>(1), Function1<Qb0, Unit> {
    override fun invoke(qb0: Qb0) {
        qb0.g(OI.c)
        qb0.h(cy1.ONLY_NON_SYNTHESIZED)
    }
}
