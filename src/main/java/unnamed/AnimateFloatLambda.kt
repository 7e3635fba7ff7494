/*
 * Suspending block that animates the host's animatable to 0 over a 150 ms ease-in-out tween.
 */
package unnamed

class AnimateFloatLambda constructor(
  private val host: AnimationHost,
  ) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
      host.animatable.animateTo(0f, tween(150, easing = FastOutSlowInEasing))
    }
  }
