/*
 * Callable that, given an ld2 scope, clamps startValue into the range given by easing, builds a
 * BJ1 with the easing and durationMs, and hands it to td2.d.a with the scope.
 */
package unnamed

class AnimateFloatUpdate(val startValue: Float, val easing: XJ, val durationMs: Int) : (ld2) -> Unit {
    override fun invoke(scope: ld2) {
        val progress = BJ1(startValue.coerceIn(easing), easing, durationMs)
        td2.d.a(scope, progress)
    }
}
