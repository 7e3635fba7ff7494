/*
 * Stores the arguments of one ComposableContent.render call so that it can be rerun with a new
 * Composer. invoke forwards them unchanged, except that the stored flags, with bit 0 forced on, go
 * through ChangedBits.updateChangedFlags in place of the Int argument.
 */
package unnamed

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class RecomposeLambda3(
    @JvmField val key: Int,
    @JvmField val holder: ComposeModifier,
    @JvmField val first: Long,
    @JvmField val second: Long,
    @JvmField val policy: ComposeFunction3,
    @JvmField val content: Function2<*, *, *>,
    @JvmField val owner: ContentFunction,
    @JvmField val flags: Int
) : Lambda(2), Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int): Unit  = ComposableContent.render(
            key,
            holder,
            first,
            second,
            policy,
            content as Function2<Any?, Any?, Any?>,
            owner,
            p1,
            ChangedBits.updateChangedFlags(flags or 1)
        )
}
