/*
 * Singleton function that takes a ReceiverScope and returns null whatever the argument.
 */
package unnamed

object NullResultLambda : Function1<ReceiverScope, Any?> {
    override fun invoke(scope: ReceiverScope): Any? {
        return null
    }
}
