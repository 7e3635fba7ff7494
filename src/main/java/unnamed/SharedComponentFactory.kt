/*
 * Singleton function that returns a new SharedComponent on each call.
 */
package unnamed

object SharedComponentFactory : () -> SharedComponent {
    override fun invoke() = SharedComponent()
}
