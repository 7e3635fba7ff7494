/*
 * IOException built either from a message alone or from a nullable message and a cause.
 */
package unnamed

import java.io.IOException

class SuspendFailure : IOException {

    constructor(msg: String) : super(msg, null)
    constructor(msg: String?, cause: Throwable?) : super(msg, cause)
}
