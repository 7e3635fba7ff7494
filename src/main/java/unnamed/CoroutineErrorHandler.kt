/*
 * A CoroutineExceptionHandler registered under the given context key, whose kind picks what
 * happens to an uncaught exception: kinds 0 and 1 discard it, any other kind writes an error-level
 * log naming the failing coroutine and the contexts above it.
 */
package unnamed

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class CoroutineErrorHandler(
    key: CoroutineContext.Key<*>,
    @JvmField val kind: Int
) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) = when (kind) {
        0 -> skipException(context, exception)
        1 -> dropException(context, exception)
        else -> logException(context, exception)
    }

    private fun skipException(context: CoroutineContext, exception: Throwable) {}

    private fun dropException(context: CoroutineContext, exception: Throwable) {}

    private fun logException(context: CoroutineContext, exception: Throwable) {
        // Missing elements print as "<no-name>" and "<no-tag>" in the header, while the stack
        // below stops at the first context lacking either. Example: name x and tag y give the
        // frame line "  0: name=x, tag=y".
        val contextName = context[CoroutineNameElement.c]?.b ?: "<no-name>"
        val contextTag = context[CoroutineTagElement.b]?.a ?: "<no-tag>"

        val message = buildString {
            append("Exception in coroutine: ")
            append("name=$contextName, ")
            append("tag=$contextTag")

            append("\nCoroutine stack:\n")

            // Walks up the job hierarchy while each level carries both a name and a tag
            val stack = mutableListOf<CoroutineFrame>()
            var currentContext: CoroutineContext? = context

            while (currentContext != null) {
                val name = currentContext[CoroutineNameElement.c]
                val tag = currentContext[CoroutineTagElement.b]
                if (name == null || tag == null) break

                stack.add(CoroutineFrame(name, tag))

                // Moving to job.parent makes the parent Job the context for the next lookup; a
                // context without a Job ends the walk.
                val job = currentContext[Job] ?: break
                currentContext = job.parent
            }

            stack.forEachIndexed { index, frame ->
                append("  $index: ")
                append("name=${frame.name.b}, tag=${frame.tag.a}")
                append("\n")
            }
        }

        Logger.e(LogLevel.ERROR, message)
    }
}
