/*
 * SocketTimeoutException that also carries an optional cause alongside its message.
 */
package unnamed

import java.net.SocketTimeoutException

class SocketTimeoutWithCause(message: String, override val cause: Throwable?) : SocketTimeoutException(message)
