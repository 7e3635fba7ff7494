/*
 * Looks up the overridden builtin for a function only when its name is in SpecialNames.names; any
 * other name returns null without searching.
 */
package unnamed

object SpecialSignatureUtils : SpecialNames() {
    const val NO_FLAGS = 0

    @JvmStatic
    fun findSpecialBuiltinOverride(functionDescriptor: FunctionDescriptor2) =
        if (!isSpecialBuiltinName(functionDescriptor.name)) null
        else ClassIdMapper.findOverridden(functionDescriptor, ItemExpander.DEFAULT) as FunctionDescriptor2?

    @JvmStatic
    fun isSpecialBuiltinName(name: ClassName) =
        SpecialNames.names.contains(name)
}
