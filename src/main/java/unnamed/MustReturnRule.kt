/*
 * A descriptor check that passes only when a function's return type equals what check yields for
 * the builtins derived from that function.
 */
package unnamed

abstract class MustReturnRule(
    valueDescription: String,
    @JvmField val check: (Any?) -> Any?
) : DescriptorCheck {

    override val description: String = "must return $valueDescription"

    override fun isSatisfiedBy(functionDescriptor: FunctionSignature): Boolean {
        return functionDescriptor.returnType == check(ClassIdMapper.builtIns(functionDescriptor))
    }

    /**
     * Failure text is delegated to BufferUtils.
     */
    override fun failureMessage(au: FunctionSignature): String = BufferUtils.failureMessage(this, au)
}
