/*
 * Suspends while the owner's animatable springs to 0 under a fixed spring spec.
 */
package unnamed

internal suspend fun AnimationOwner.animateFloat() {
    AnimationSupport.animateTo(animatable, 0f, AnimationSpecs.springSpec(400f, 1, 0.5f))
}
