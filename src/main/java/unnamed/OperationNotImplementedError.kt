package unnamed

/**
 * Error thrown when an operation is not implemented.
 */
class OperationNotImplementedError(message: String = "An operation is not implemented.") :
    Error(message)
