package unnamed

/**
 * Read failure carrying the [readException] that caused it.
 */
public class ReadFailure(
    resultCode: Int,
    public val readException: Throwable
) : ReadResultBase(resultCode)
