/*
 * Shared predicate that accepts an element only when its type() is a ReferenceType.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ReferenceTypeFilter(arity: Int) : Lambda<Boolean>(arity), Function1<TypedElement, Boolean> {
    override fun invoke(element: TypedElement): Boolean = element.type() is ReferenceType

    companion object {
        @JvmField
        val INSTANCE = ReferenceTypeFilter(1)
    }
}
