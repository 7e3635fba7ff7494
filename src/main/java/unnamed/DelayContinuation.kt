/*
 * Suspending block that, when invoked, hands delayMillis to owner.a_3.b and ignores the scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class DelayContinuation(
	val owner: Id,
	val delayMillis: Long,
) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		owner.a_3.b(delayMillis)
	}
}
