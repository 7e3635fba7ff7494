/*
 * Malformed-input exception with input length zero that reports its given message.
 */
package unnamed

import java.nio.charset.MalformedInputException

open class MalformedInputWithMessage(final override val message: String): MalformedInputException(0)
