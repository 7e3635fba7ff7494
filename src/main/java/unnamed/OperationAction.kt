/*
 * Adapts a SwitchLambda2 to OperationVisitor: consume runs the operation on the target and returns
 * value unchanged, ignoring input.
 */
package unnamed

class OperationAction(val operation: SwitchLambda2): OperationVisitor {
    override fun consume(target: OperationTarget, input: String, value: Int): Any {
        operation.invoke(target)
        return value
    }
}
