/*
 * Function object whose kind picks the action: kind 0 reads the host position value, and any other
 * kind hides the host and returns Unit.
 */
package unnamed

class StateLambda(private val host: OverlayState, private val kind: Int) :
    () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> host.position.value
        1 -> {
            host.isVisible = false
            Unit
        }
        else -> {
            host.isVisible = false
            Unit
        }
    }
}
