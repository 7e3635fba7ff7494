/*
 * A one-argument predicate lambda that takes its argument as a function declaration. It accepts
 * the argument only when SignatureChecks passes and ClassIdMapper finds a match.
 */
package unnamed

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class DescriptorFilter(arity: Int) : Lambda<Any>(arity), Function1<Any, Any> {
    override fun invoke(p0: Any): Any {
        val descriptor = (p0 as DescriptorItem)
        val functionDescriptor = descriptor as FunctionDecl
        return (SignatureChecks.matches(functionDescriptor) && ClassIdMapper.firstMatching(functionDescriptor, DescriptorPredicate(functionDescriptor,
            12)) != null)
    }

    companion object {
        val DESCRIPTOR_FILTER = DescriptorFilter(1);
    }
}
