/*
 * Declares a read-only position state and a visibility flag that can be written.
 */
package unnamed

import androidx.compose.runtime.State

/** An overlay's place on screen and whether it shows, as StateLambda reads and hides it. */
interface OverlayState {
    val position: State<Any>
    var isVisible: Boolean
}
