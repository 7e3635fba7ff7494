package unnamed

/**
 * Both constructors pass only the cause to FailureBase.
 */
class WrappedErrorException2 : FailureBase {
    constructor(error: Throwable) : super(error)

    // The extra argument is ignored.
    constructor(e: Throwable?, tag: Int) : super(e)
}
