/*
 * Wraps one function value as an element whose equality and hash code come only from c, so two
 * instances built from equal functions compare equal whatever d holds.
 */
package unnamed

import kotlin.jvm.internal.Intrinsics

class As1(@JvmField val c: Function1<*, *>, ag: AG0) : D1(ag, 6), Dh1 {
    @JvmField
    var d: Long = a90.b(Integer.MIN_VALUE, Integer.MIN_VALUE)
    override fun I(other: Modifier): Modifier {
        return M21.h(this, other)
    }
    /**
     * Folding visits only this element, applying the operation once to the initial value and this.
     */
    override fun <R> a0(initial: R, operation: Function2<R, Dh1, R>): R {
        return operation.invoke(initial, this)
    }
    override fun equals(other: Any?): Boolean {
        return this === other || other is As1 && Intrinsics.areEqual(this.c, other.c)
    }
    override fun hashCode(): Int {
        return this.c.hashCode()
    }
    override fun n0(predicate: Function1<Dh1, Boolean>): Boolean {
        return M21.a(this, predicate)
    }
}
