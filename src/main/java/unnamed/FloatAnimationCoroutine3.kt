/*
 * Suspend block that animates owner.animatable to 1f with a tween of duration 225 and the shared
 * animation easing.
 */
package unnamed

class FloatAnimationCoroutine3(@JvmField val owner: FloatAnimationOwner) : suspend (TaskScope) -> Unit {
    public override suspend fun invoke(scope: TaskScope) {
        owner.animatable.animateTo(1f, AnimationSpecs.tween(225, easing = Easings.animationEasing))
    }
}
