/*
 * A one-argument function whose invoke ignores its argument and returns null every time.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class NullResultLambda2 (arity: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return null
    }

    companion object {
        val ARITY: Int = 0

        init {
            NullResultLambda2(1)
        }
    }
}
