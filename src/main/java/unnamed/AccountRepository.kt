/*
 * Publishes a Boolean flow that collectors observe to follow each change.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

/** Whether the trading platform is offered to the user: the home routing opens it only then. */
interface AccountRepository {
    val isShown: Flow<Boolean>
}
