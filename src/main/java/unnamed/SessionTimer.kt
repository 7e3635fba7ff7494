/*
 * Exposes the platform-screen permission as a StateFlow, which always holds a current value.
 */
package unnamed

import kotlinx.coroutines.flow.StateFlow

/** Whether the platform screen may be shown in this session, as the home routing reads it. */
interface SessionTimer {
    val state: StateFlow<Boolean>
}
