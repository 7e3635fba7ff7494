/*
 * An ErrorBase exception that passes the given DialogEvent straight to its base.
 */
package unnamed

class WrappedErrorException(
    error: DialogEvent
) : ErrorBase(error)
