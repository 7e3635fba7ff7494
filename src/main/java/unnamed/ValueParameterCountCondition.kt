/*
 * Checks a function's value parameter count. The int constructor requires at least count
 * parameters, and the empty constructor requires exactly two. For example, count 3 gives "at least
 * 3 value parameters" and accepts three or more.
 */
package unnamed

internal class ValueParameterCountCondition : FunctionCheck {
	constructor(count: Int) : super(
		"must have at least $count value parameter${if (count > 1) "s" else ""}",
		1
	) {
		this.count = count
		this.exactly = false
	}

	constructor() : super("must have exactly 2 value parameters", 1) {
		this.count = 2
		this.exactly = true
	}

	private val count: Int
	private val exactly: Boolean

	override fun check(functionDescriptor: FunctionDeclaration): Boolean =
		if (exactly) functionDescriptor.valueParameters.size == count else functionDescriptor.valueParameters.size >= count
}
