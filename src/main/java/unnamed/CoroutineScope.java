/*
 * Exposes the coroutine context that this scope's coroutines use.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface CoroutineScope {
	CoroutineContext getCoroutineContext();
}
