/*
 * b passes three steps to f in order: pW1 with the model and 0, then fE1(13), then pW1 with the
 * model and 1.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class SuspendRunner(context: CoroutineContext, suspendHandler : wY0) : oW1(context, suspendHandler) {
  override suspend fun b(cg: cg1) {
    val model = cg as VV1
    f(pW1(model, 0))
    f(fE1(13))
    f(pW1(model, 1))
  }
}
