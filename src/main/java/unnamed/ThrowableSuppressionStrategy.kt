/*
 * Records a suppressed exception on its cause. It calls Throwable.addSuppressed directly when the
 * SDK version is unknown or at least 19, and otherwise defers to the superclass.
 */
package unnamed

open class ThrowableSuppressionStrategy : SuppressedAdder {
    constructor() : super(0)

    constructor(unused: Int) : super(0)

    final override fun addSuppressed(cause: Throwable, exception: Throwable) {
        val sdkVersion: Int? = SdkVersionHolder.sdkVersion
        if (sdkVersion == null || sdkVersion >= 19) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }
}
