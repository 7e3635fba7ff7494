/*
 * Each call works out one of three derived values from a FloatStateSource, and caseIndex picks
 * which one.
 */
package unnamed

class DerivedStateLambda(private val viewModel: FloatStateSource, private val caseIndex: Int) : Function0<Any> {
    override fun invoke(): Any = when (caseIndex) {
        // Case 0 returns 0 when there is no anchor. Otherwise refresh runs either way, and the
        // result is 1 only for a non-negative offset: offset -3 gives 0, and offset 0 gives 1.
        0 -> { val source = viewModel; val value = source.anchorState.value as AnchorItem?
            var result = 0.0f
            if (value != null) { if ((source.offsetState.value as Number).toFloat() < 0.0f) source.refresh() else { source.refresh(); result = 1.0f } }
            result
        }
        1 -> { val source = viewModel; val booleanValue = source.mirroredState.value as Boolean; val offset = source.offsetState
            // The offset is negated only when mirrored and the current index is even: offset 5 at
            // index 2 gives -5, and at index 3 gives 5.
            if (booleanValue && source.currentIndex() % 2 == 0) -((offset.value as Number).toFloat()) else (offset.value as Number).toFloat()
        }
        else -> { val source = viewModel
            // Any other caseIndex returns a Boolean, true only when the index and the progress
            // both equal their target values.
            source.currentIndex() == (source.targetIndexState.value as Number).toInt() && (source.progressState.value as Number).toFloat() == source.currentProgress()
        }
    }
}
