/*
 * Function returning a fresh ListValue holding only DefaultItems.DEFAULT, whatever Boolean it
 * receives.
 */
package unnamed

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class ListProvider2(i: Int) : Lambda<Any?>(i), Function1<Boolean, Any?> {
    override fun invoke(p1: Boolean) = ListValue(listOf(DefaultItems.DEFAULT))
    companion object { @JvmField val INSTANCE = ListProvider2(1)
    }
}
