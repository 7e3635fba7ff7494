/*
 * Stateless one-argument function, shared through INSTANCE, that calls configure on the
 * OptionsBuilder it receives.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class WithOptionsBlock(arity: Int): Lambda<Unit>(arity), Function1<OptionsBuilder, Unit> {
    override fun invoke(it: OptionsBuilder) { it.configure() }

    companion object {
        @JvmField
        val INSTANCE = WithOptionsBlock(1)
    }
}
