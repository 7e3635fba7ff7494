package unnamed

/** A value that a lambda captured; kind tells the lambdas of one call site apart. */
class CapturedLambda(
    val captured: Any?,
    val kind: Int,
)
