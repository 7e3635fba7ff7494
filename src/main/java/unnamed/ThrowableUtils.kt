/*
 * Small Throwable helpers: suppression that skips self-references, and stack trace text capture.
 */
package unnamed

import java.io.PrintWriter
import java.io.StringWriter

inline fun Throwable.addSuppressedSafely(exception: Throwable) {
    // Attaching an exception to itself is skipped, since a throwable cannot suppress itself.
    if (this !== exception) {
        MemberDescriptor.suppressionStrategy.addSuppressed(this, exception)
    }
}

inline fun Throwable.stackTraceToString(): String {
    val result = StringWriter()
    val printWriter = PrintWriter(result)
    this.printStackTrace(printWriter)
    // The flush pushes buffered PrintWriter output into the StringWriter before it is read.
    printWriter.flush()
    return result.toString()
}
