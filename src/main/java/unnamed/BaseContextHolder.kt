/*
 * Abstract base that holds a fixed context object; subclasses supply execution, reset,
 * current-value lookup and segment attachment.
 */
package unnamed

abstract class BaseContextHolder(
    @JvmField val context: Any,
) : ContextHolder {
   abstract suspend fun execute(action: Any?): Any?

   abstract fun reset()

   abstract fun current(): Any?

   abstract fun attach(block: Segment): Any


    abstract fun attachValue(
        block: Segment,
        value: Any?,
    ): Any
}
